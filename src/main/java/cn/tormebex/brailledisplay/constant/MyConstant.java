/*
 * Gathers values that the app shares in one place. Non-final statics act as process-wide state
 * that any class can read or overwrite directly, and they return to their initial values whenever
 * the process starts again. String constants serve as key names, and three int constants tag which
 * book screen a flow came from.
 */
package cn.tormebex.brailledisplay.constant;

public class MyConstant {

    /**
     * Starts as an empty string; other code assigns it directly, since there is no accessor or
     * check.
     */
    public static String bookTeachingGrade = "";

    // 当前页数
    public static int currentPage = 1;

    // 教学地图需要刷新数据
    public static boolean isNeedUpdateTeachingGrade = false;

    // 闯关地图需要刷新数据
    public static boolean isNeedUpdateExerciseGrade = false;

    // 训练地图需要刷新数据
    public static boolean isNeedupdateGrade = false;

    /**
     * Same pattern as bookTeachingGrade: empty until some other code assigns it.
     */
    public static String bookExerciseGrade = "";

    /**
     * Each key is only its text, so code that writes and reads a value must use the same constant;
     * changing the text stops it matching data that was keyed under the old text.
     */
    public static final String APPLICATION_FIRST_START = "app_first_start";

    public static final String CONSTANT_WECHAT_LOGIN_CODE = "wechat_login_code";
    public static final String CONSTANT_ID = "id";
    public static final String CONSTANT_SERVER_ID = "server_id";

    public static final String CONSTANT_USER_ID = "user_id";
    public static final String CONSTANT_USER_NICKNAME = "user_nickname";
    public static final String CONSTANT_USER_PHONE = "user_phone_num";
    public static final String CONSTANT_USER_SEX = "user_sex";
    public static final String CONSTANT_USER_ORDERINFOR = "user_orderinfor";
    public static final String CONSTANT_USER_IS_REGISTER = "user_is_register";
    public static final String CONSTANT_USER_CURRENT_SCORE = "user_current_score";
    public static final String CONSTANT_USER_CURRENT_RANKING = "user_current_ranking";
    public static final String CONSTANT_USER_CURRENT_REACTION_TIME = "user_current_reaction_time";
    public static final String CONSTANT_USER_BEST_SCORE = "user_best_score";
    public static final String CONSTANT_USER_BEST_RANKING = "user_best_ranking";
    public static final String CONSTANT_USER_BEST_REACTION_TIME = "user_best_reaction_time";
    public static final String CONSTANT_USER_TIME_PERIOD = "user_delay_time_period";
    public static final String CONSTANT_USER_COMBAT_GAIN_ID = "user_combat_gain_id";
    public static final String CONSTANT_USER_BUY_LIVE_STATUS = "user_buy_live_status";
    public static final String CONSTANT_USER_DIAMOND_NUM = "user_diamond_number";
    /**
     * Unlike most of the user keys here, this key's text does not start with "user_".
     */
    public static final String CONSTANT_USER_TOKEN = "assets_token";


    public static final String CONSTANT_USER_IS_LOGIN = "user_is_login";
    public static final String CONSTANT_USER_STATUS = "user_status";
    public static final String CONSTANT_USER_TOTAL_DEGREE = "user_total_degree";
    public static final String CONSTANT_USER_TOTAL_DEGREE_UP = "user_total_degree_up";
    public static final String CONSTANT_USER_TOTAL_TIME = "user_total_time";
    public static final String CONSTANT_USER_FIRST_STORY = "first_story";
    public static final String CONSTANT_USER_FIRST_PRIMARY_CALL = "first_primary_call";
    public static final String CONSTANT_USER_FIRST_ADVANCED_CALL = "first_advanced_call";

    /**
     * Key text for a date value; the format of that value is set wherever it is written, not here.
     */
    public static final String CONSTANT_DATE = "current_date";

    /**
     * The codes 1, 2 and 3 are distinct, and any comparison against them relies on them staying
     * that way.
     */
    public static final int CONSTANT_FROM_BOOK_HOME = 1;        // 来自课本首页
    public static final int CONSTANT_FROM_BOOK_TEACHING = 2;    // 来自教学地图
    public static final int CONSTANT_FROM_BOOK_EXERCISE = 3;    // 来自闯关地图
}
