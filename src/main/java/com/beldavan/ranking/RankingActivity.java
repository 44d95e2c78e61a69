/*
 * Ranking scene; its number is the modulus, so a tap wraps the cycle.
 */
package com.beldavan.ranking;

import com.beldavan.girlspanel7.MainActivity;
import com.beldavan.girlspanel7.SceneActivity;

/**
 * ランキング画面
 */
public class RankingActivity extends SceneActivity {

    public RankingActivity() {
        super(MainActivity.RANKING);
    }
}
