/*
 * Checks MainActivity's routing through the Launcher's simulated stack together with the scene
 * number kept in shared preferences. Launch lands on the title in full screen, taps walk all four
 * scenes, and Back closes everything. onResume keeps or closes MainActivity depending on the
 * stored value, and onDestroy leaves END behind.
 */
package com.beldavan.girlspanel7;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.beldavan.ranking.RankingActivity;
import com.beldavan.result.ResultActivity;
import com.beldavan.stage2.StageActivity;
import com.beldavan.title.TitleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Used as a plain helper here; JUnit makes a fresh test instance per test, so each test starts
     * with an empty stack.
     */
    private final Launcher launcher = new Launcher();

    private static SharedPreferences pref() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PreferenceKeys.PREFERENCE, 0);
    }

    private static int scene() {
        // -1 stands for no scene stored at all.
        return pref().getInt(PreferenceKeys.SCENE, -1);
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void launchOpensTheTitleFullScreenAndTracksAtOnce() throws Exception {
        MainActivity main = this.launcher.launch();
        assertEquals(TitleActivity.class, this.launcher.front().getClass());
        assertEquals(MainActivity.TITLE, scene());
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(1.5f, main.getRatioWidth(), 1e-4f);
        assertEquals(1.499f, main.getRatioHeight(), 1e-3f);
        // The title page view must already be logged when launch() returns, so it was dispatched
        // without any further call.
        assertTrue(ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(0).msg.endsWith("pageview /Title"));
    }

    @Test
    public void tapsOpenEverySceneInTurn() throws Exception {
        this.launcher.launch();
        // Expected front screen after each successive tap, ending back on the title.
        for (Class<?> screen : new Class<?>[] {StageActivity.class, ResultActivity.class, RankingActivity.class, TitleActivity.class}) {
            this.launcher.act("tap");
            assertEquals(screen, this.launcher.front().getClass());
        }
    }

    @Test
    public void backClosesTheGame() throws Exception {
        this.launcher.launch();
        // One tap first, so Back is pressed on a scene with MainActivity underneath; settle() then
        // lets MainActivity close as well, leaving no front screen.
        this.launcher.act("tap");
        this.launcher.act("back");
        assertNull(this.launcher.front());
        assertEquals(MainActivity.END, scene());

        // Back pressed on MainActivity itself must also finish it and store END.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.END, scene());
    }

    @Test
    public void onResumeStaysOnMainOrFinishesWithoutSceneAndOnDestroyStoresEnd() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A stored MAIN keeps MainActivity open on resume.
        pref().edit().putInt(PreferenceKeys.SCENE, MainActivity.MAIN).commit();
        main.pause().resume();
        assertFalse(main.get().isFinishing());

        // With the key removed, the next resume finishes MainActivity.
        pref().edit().clear().commit();
        main.pause().resume();
        assertTrue(main.get().isFinishing());
        // Destroying it is what writes END.
        main.pause().stop().destroy();
        assertEquals(MainActivity.END, scene());
    }
}
