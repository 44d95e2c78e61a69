/*
 * Title scene that launch opens; a tap moves on to the stage.
 */
package com.beldavan.title;

import com.beldavan.girlspanel7.MainActivity;
import com.beldavan.girlspanel7.SceneActivity;

/**
 * タイトル画面
 */
public class TitleActivity extends SceneActivity {

    public TitleActivity() {
        super(MainActivity.TITLE);
    }
}
