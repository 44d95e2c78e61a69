/*
 * Base class for the four scene screens, each subclass fixing its scene number through the
 * constructor. onCreate shows the class name without "Activity" as plain text and records it as a
 * page view. A tap or the Back key stores a scene number in shared preferences and then finishes.
 */
package com.beldavan.girlspanel7;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

/**
 * 場面画面の共通処理
 * 次の場面を保存して閉じると、MainActivity の onResume がその画面を開く
 */
public abstract class SceneActivity extends Activity {

    private final int scene;

    protected SceneActivity(int scene) {
        this.scene = scene;
    }

    /**
     * 場面名を表示し、ページビューを記録する
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String name = getClass().getSimpleName().replace("Activity", "");
        TextView text = new TextView(this);
        text.setText(name);
        setContentView(text);

        // A new Analytics wrapper is built around the shared tracker singleton on every onCreate,
        // so a recreated screen records its page view again.
        new Analytics(GoogleAnalyticsTracker.getInstance(), this).trackPageView("/" + name);
    }

    /**
     * タップで次の場面へ (TITLE → STAGE → RESULT → RANKING → TITLE)
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release acts, so one DOWN/UP pair advances exactly one scene.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Gives scene + 1 for any positive scene below RANKING and 1 for RANKING itself; the
            // tap test checks that this walks back round to the title.
            this.close(this.scene % MainActivity.RANKING + 1);
        }
        return true;
    }

    /**
     * 戻るボタンでアプリ終了
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down is consumed; the matching key-up still reaches super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            this.close(MainActivity.END);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void close(int next) {
        // commit() stores the value synchronously before finish(), so the screen resumed next
        // already sees it.
        getSharedPreferences(PreferenceKeys.PREFERENCE, MODE_PRIVATE).edit().putInt(PreferenceKeys.SCENE, next).commit();
        this.finish();
    }
}
