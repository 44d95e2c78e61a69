/*
 * Runs the game under Robolectric, keeping a deque of activity controllers whose head is the front
 * screen. launch() and act() both end in settle(), which pushes screens named by started intents
 * and pops finished ones, driving pause, stop, restart, resume and destroy in the order a device
 * task stack would. play() reads the "qualifiers" and "actions" system properties, replays the
 * comma-separated actions and prints each new front screen and each analytics log line.
 * MainActivityTest drives the same public methods directly.
 */
package com.beldavan.girlspanel7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

/**
 * Robolectric 上でゲームを起動して遊ぶランチャー(Android のタスクスタックの役だけを受け持つ)
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** 起動中の画面(先頭が最前面) */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void play() throws Exception {
        // An empty property leaves Robolectric's default device configuration.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        MainActivity main = this.launch();
        System.out.println("display " + main.getDispWidth() + "x" + main.getDispHeight()
                + ", ratio " + main.getRatioWidth() + " x " + main.getRatioHeight());
        Activity shown = null;
        // The leading comma makes the first element empty, so the first pass only prints the
        // start-up output; "tap,back" becomes "", "tap", "back".
        for (String action : ("," + System.getProperty("actions", "")).split(",")) {
            // Once the game has closed, shown is null and the remaining actions are skipped, since
            // act() needs a front screen.
            if (!action.isEmpty() && shown != null) {
                this.act(action);
            }
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalyticsTracker")) {
                System.out.println("analytics: " + item.msg);
            }
            // Clearing here makes each step print only the hits it produced.
            ShadowLog.clear();
            // Prints only when the front screen changed to another open screen; if everything
            // closed, shown becomes null and stays so.
            if (this.front() != shown && (shown = this.front()) != null) {
                System.out.println("screen: " + shown.getClass().getSimpleName() + " \""
                        + ShadowView.innerText(shown.findViewById(android.R.id.content)) + "\"");
            }
        }
        System.out.println(shown == null ? "closed" : "in front: " + shown.getClass().getSimpleName());
    }

    /**
     * ホーム画面から起動したように MainActivity を起動する
     */
    public MainActivity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        this.stack.push(main);
        this.settle();
        return main.get();
    }

    /** 最前面の画面(閉じていれば null) */
    public Activity front() {
        return this.stack.isEmpty() ? null : this.stack.peek().get();
    }

    /**
     * 最前面の画面の中央をタップ(tap)するか、戻るボタン(back)を押す
     */
    public void act(String action) throws Exception {
        Activity front = this.front();
        View screen = front.getWindow().getDecorView();
        if (action.equals("tap")) {
            for (int touch : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Both events land at the screen centre with time 0; SceneActivity reacts only to
                // the UP.
                front.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch, screen.getWidth() / 2f, screen.getHeight() / 2f, 0));
            }
        } else if (action.equals("back")) {
            // Sends the full press, down then up, as a real key would.
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            // An unknown action name aborts the run.
            throw new IllegalArgumentException(action);
        }
        this.settle();
    }

    /**
     * 開かれた画面を積み、閉じた画面を破棄して下の画面を再開する
     */
    private void settle() throws Exception {
        while (!this.stack.isEmpty()) {
            ActivityController<? extends Activity> top = this.stack.peek();
            // Each call consumes one started intent, so the loop handles a chain of starts one
            // screen at a time.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                // The old screen pauses before the new one is created, started and resumed by
                // setup(), and stops only afterwards.
                top.pause();
                this.stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                top.stop();
            } else if (top.get().isFinishing()) {
                top.pause();
                this.stack.pop();
                if (!this.stack.isEmpty()) {
                    // The revealed screen restarts and resumes before the finished one stops, so
                    // its onResume may start another screen or finish itself, which the loop then
                    // handles.
                    this.stack.peek().restart().resume();
                }
                top.stop().destroy();
            } else {
                // Stable once no intent is pending and the top screen is not finishing.
                return;
            }
        }
    }
}
