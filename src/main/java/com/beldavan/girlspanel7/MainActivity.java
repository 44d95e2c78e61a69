/*
 * Acts as a hub that picks which scene activity to show from a scene code stored in shared
 * preferences. onCreate makes the window fullscreen and computes scale factors against a 480x854
 * reference screen. It then stores TITLE and opens the title screen. The title_started flag makes
 * the first onResume skip routing, so the title screen is not opened twice. On every later resume,
 * the stored code picks the activity to start, or END finishes the hub. The back key and onDestroy
 * both store END.
 */
package com.beldavan.girlspanel7;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.beldavan.ranking.RankingActivity;
import com.beldavan.result.ResultActivity;
import com.beldavan.stage2.StageActivity;
import com.beldavan.title.TitleActivity;

/**
 * メインアクティビティ
 */
public class MainActivity extends Activity {

    /**
     * Xperia(標準解像度)の幅
     */
    public static final float XPERIA_WIDTH = 480.0f;

    /**
     * Xperia(標準解像度)の高さ
     */
    public static final float XPERIA_HEIGHT = 854.0f;
    /* シーン管理用定数 */
    public static final int MAIN = 0;
    /**
     * These are the scene codes stored under PreferenceKeys.SCENE; onResume routes on TITLE
     * through END, and MAIN has no case of its own.
     */
    public static final int TITLE = 1;
    public static final int STAGE = 2;
    public static final int RESULT = 3;
    public static final int RANKING = 4;
    public static final int END = 5;
    /**
     * 画面の幅
     */
    private int disp_width;
    /**
     * 画面の高さ
     */
    private int disp_height;
    /**
     * 画面の横幅の倍率
     */
    private float ratio_width;
    /**
     * 画面の高さの倍率
     */
    private float ratio_height;
    /**
     * onCreateでタイトルアクティビティを開いた直後か
     */
    private boolean title_started;

    /**
     * ディスプレイの解像度取得
     */
    public void getDisplaySize() {
        // Reads the default display's size in pixels, so the values follow the current
        // orientation.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        this.setDispWidth(disp.getWidth());
        this.setDispHeight(disp.getHeight());
    }

    /**
     * ディスプレイの倍率取得
     */
    public void getDisplayRatio() {
        // Re-reads the display size so the ratios are always computed from fresh values; for
        // example, a 720x1280 screen gives 720/480 = 1.5 and 1280/854 ≈ 1.499.
        getDisplaySize();
        this.setRatioWidth(getDispWidth() / XPERIA_WIDTH);
        this.setRatioHeight(getDispHeight() / XPERIA_HEIGHT);
    }

    /**
     * アクティビティ生成時の処理
     * タイトルバーの除去やステータスバーの除去を行う
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // タイトルバー除去
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // ステータスバー除去
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //ディスプレイ情報の取得
        getDisplaySize();

        // 倍率計算
        getDisplayRatio();

        // SharedPreferenceを取得
        SharedPreferences pref =
                getSharedPreferences(PreferenceKeys.PREFERENCE, MODE_PRIVATE);
        // commit writes synchronously, so TITLE is stored before the title screen is launched.
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(PreferenceKeys.SCENE, TITLE);
        editor.commit();

        //タイトルアクティビティへ移行
        Intent intent = new Intent(this, TitleActivity.class);
        startActivity(intent);
        // Set after launching so that the onResume which follows onCreate returns early instead of
        // starting the title activity a second time.
        this.title_started = true;
    }

    /**
     * [onResume]アクティビティ再開時の処理
     */
    @Override
    public void onResume() {
        super.onResume();

        // SharedPreferneceを取得
        SharedPreferences pref =
                getSharedPreferences(PreferenceKeys.PREFERENCE, MODE_PRIVATE);
        // With no stored scene, the default END makes this hub finish itself.
        int scene = pref.getInt(PreferenceKeys.SCENE, END);

        // onCreate直後はタイトルアクティビティを開き済みなので、二重に開かない
        if (this.title_started) {
            // Cleared here so only the first resume is skipped; every later resume routes by the
            // stored scene.
            this.title_started = false;
            return;
        }

        /** 場面別処理移行 */
        switch (scene) {
            // Each matching scene starts its activity on top of this hub. When the user comes back
            // to the hub, onResume runs again and routes by whatever scene is then stored.
            case TITLE:
                //タイトルアクティビティへ移行
                Intent intent = new Intent(this, TitleActivity.class);
                startActivity(intent);
                break;
            case STAGE:
                //ステージアクティビティへ移行
                intent = new Intent(this, StageActivity.class);
                startActivity(intent);
                break;
            case RESULT:
                //リザルトアクティビティへ移行
                intent = new Intent(this, ResultActivity.class);
                startActivity(intent);
                break;
            case RANKING:
                //ランキングアクティビティへ移行
                intent = new Intent(this, RankingActivity.class);
                startActivity(intent);
                break;
            // END finishes the hub; MAIN or any unknown code falls to the default case, which does
            // nothing and leaves the hub showing.
            case END:
                //メインアクティビティキル
                this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * [onDestroy]アクティビティ終了時の処理
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // SharedPreferenceを取得
        SharedPreferences pref =
                getSharedPreferences(PreferenceKeys.PREFERENCE, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Written every time the hub is destroyed, whatever the reason. The next onCreate
        // overwrites it with TITLE.
        editor.putInt(PreferenceKeys.SCENE, END);
        editor.commit();
    }

    /**
     * [dispatchKeyEvent]キーイベント通知処理
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down action is handled, so one back press acts once rather than also on key
        // release.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    //戻るボタン押したらアプリ終了
                    // SharedPreferenceを取得
                    SharedPreferences pref =
                            getSharedPreferences(PreferenceKeys.PREFERENCE, MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt(PreferenceKeys.SCENE, END);
                    // END is committed before finish so the stored scene already says the app is
                    // ending.
                    editor.commit();

                    this.finish();
                    break;
                default:
                    break;
            }
        }

        // The event is still passed to the default handling after the back key has been handled,
        // and its result is returned.
        return super.dispatchKeyEvent(event);
    }

    public void setDispWidth(int disp_width) {
        this.disp_width = disp_width;
    }

    public int getDispWidth() {
        return this.disp_width;
    }

    public void setDispHeight(int disp_height) {
        this.disp_height = disp_height;
    }

    public int getDispHeight() {
        return this.disp_height;
    }

    public void setRatioWidth(float ratio_width) {
        this.ratio_width = ratio_width;
    }

    public float getRatioWidth() {
        return this.ratio_width;
    }

    public void setRatioHeight(float ratio_height) {
        this.ratio_height = ratio_height;
    }

    public float getRatioHeight() {
        return this.ratio_height;
    }

}
