/*
 * Result scene; a tap moves on to ranking, as the tests check.
 */
package com.beldavan.result;

import com.beldavan.girlspanel7.MainActivity;
import com.beldavan.girlspanel7.SceneActivity;

/**
 * リザルト画面
 */
public class ResultActivity extends SceneActivity {

    public ResultActivity() {
        super(MainActivity.RESULT);
    }
}
