/*
 * Stage scene; a tap moves on to the result screen, as tests check.
 */
package com.beldavan.stage2;

import com.beldavan.girlspanel7.MainActivity;
import com.beldavan.girlspanel7.SceneActivity;

/**
 * ステージ画面
 */
public class StageActivity extends SceneActivity {

    public StageActivity() {
        super(MainActivity.STAGE);
    }
}
