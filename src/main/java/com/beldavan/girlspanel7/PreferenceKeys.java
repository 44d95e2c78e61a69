/*
 * Defines the key names for one shared preference file: the file name itself and the scene code
 * that MainActivity routes on. Further keys cover daily and best records, current and saved
 * scores, a name, and level and experience values.
 */
package com.beldavan.girlspanel7;

/**
 * プリファレンス
 */
public class PreferenceKeys {

    /**
     * プリファレンスコード
     */
    public static final String PREFERENCE = "preference";
    /**
     * シーン管理用
     */
    public static final String SCENE = "scene";
    public static final String DAILY_FLAG = "daily.flag";
    public static final String DAILY_RECORD = "daily.record";
    public static final String DAILY_TIME = "daily.time";
    public static final String BEST_FLAG = "best.flag";
    public static final String BEST_RECORD = "best.record";
    public static final String SCORE_CURRENT = "score.current";
    public static final String SCORE = "score";
    public static final String NAME = "name";

    public static final String JUMP_FLAG = "jump.flag";
    public static final String EXP = "exp";
    public static final String EXP_MAX = "exp.max";
    public static final String EXP_MIN = "exp.min";
    public static final String LEVEL = "level";

}
