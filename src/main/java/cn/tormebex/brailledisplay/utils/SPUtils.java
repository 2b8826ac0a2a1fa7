/*
 * Keeps the user profile, tokens, device details and assorted flags in two SharedPreferences
 * files. The first is named after the package and is reached through a lazily created singleton's
 * settings and its single shared editor. The second is named by FILE_NAME and is opened again on
 * every call through a static application context. Writes use either apply (asynchronous to disk)
 * or commit (synchronous). Reads fall back to fixed defaults when a key is missing. putUserInfo
 * and getUserInfo move profile fields into and out of the package file, LoginOutremove deletes the
 * login-related keys, and the generic typed get/put methods reach any key of the config file.
 * Notification settings are stored as a JSON string under a caller-chosen key.
 */
package cn.tormebex.brailledisplay.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.tormebex.brailledisplay.base.MainApplication;
import cn.tormebex.brailledisplay.http.bean.UserInfo;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * @ 向sp中存取用户信息
 */

public class SPUtils {
    /**
     * Opened in the constructor. Every getInstance-based getter reads this package-named file.
     */
    private SharedPreferences settings = null;
    /**
     * One editor shared by all instance-based setters. Edits staged on it by one call are written
     * by whichever apply or commit runs on it next, including one made by a different method.
     */
    private SharedPreferences.Editor editor;
    /**
     * Evaluated when the instance is built, so MainApplication.getAppContext() must already return
     * a context before the first getInstance call.
     */
    private Context ctx = MainApplication.getAppContext();
    /**
     * The package name is used as the preferences file name.
     */
    private String sPrefsName = ctx.getPackageName();
    /**
     * Set by init, either explicitly or lazily from getInstance.
     */
    private static SPUtils helper;
    private final static String DEVICETOKEN = "DeviceToken";
    private static final String USER_ACCOUNT = "user_account_6.0.0";
    private static final String wantu_token = "wantu_token";
    private static final String GLASS1NUM = "Glass1Num";
    private static final String GLASS2NUM = "Glass2Num";
    private static final String GLASS1PRICE = "Glass1Price";
    private static final String GLASS2PRICE = "Glass2Price";
    private static final String UNIQUEID = "UniqueId";
    private static final String GUIDE_CODE = "guide_code";
    /**
     * The media-position keys and LABLE are not among the keys LoginOutremove deletes, so their
     * values survive logout.
     */
    private static final String MEDIAPLAYPOSITION="mediaPlayPosition";
    private static final String COURSE_ID = "course_id";
    private static final String VOICEPOSITION = "voicePosition";
    private static final String LABLE = "lable";
    /**
     * Name of the second file. Only the static methods below use it, and they never go through the
     * singleton.
     */
    private static final String FILE_NAME = "config";
    /**
     * Static, so it is read once when the class is initialised; the config-file methods depend on
     * it being non-null then.
     */
    private static final Context context = MainApplication.getAppContext();


    /**
     * The file and its editor are obtained once per instance and reused by every call on that
     * instance.
     */
    private SPUtils() {
        settings = ctx.getSharedPreferences(sPrefsName, Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    /**
     * Each call replaces helper with a new instance and a new editor. Edits staged on the old
     * editor but never applied are dropped.
     */
    public static void init() {
        helper = new SPUtils();
    }

    /**
     * Not synchronized: two threads arriving while helper is null can each run init, and the later
     * instance wins.
     */
    public static SPUtils getInstance() {
        if (helper == null) {
            init();
        }
        return helper;
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background.
     */
    public static void putDeviceToken(String deviceToken){
        getInstance().editor.putString(DEVICETOKEN, deviceToken).apply();
    }

    /**
     * Returns an empty string when no token has been saved.
     */
    public static String getDeviceToken(){
        return getInstance().settings.getString(DEVICETOKEN,"");
    }

    /**
     * Reads the package-named file. getAccessTokenOriginal reads the config file, so the two can
     * return different values for the same key name.
     */
    public static String getAccess_token_original(){
        return getInstance().settings.getString("access_token_original","");
    }
    /**
     * type picks a group of fields: 1 writes the token, account and sign-in flag; 2 writes the
     * profile fields and sign-in flag but not the token or account; 3 to 7 each write one field;
     * any other value writes nothing. Passing null for a string field removes that key, so
     * getUserInfo then returns its default.
     */
    public static void putUserInfo(UserInfo userInfo, int type){
        if (type==1){
            String access_token_original=userInfo.getAccess_token_original();
            String user_account=userInfo.getUser_account();
            boolean is_signin = userInfo.isIs_signin();
            getInstance().editor.putString("access_token_original", access_token_original).apply();
            getInstance().editor.putString(USER_ACCOUNT, user_account).apply();
            getInstance().editor.putBoolean("is_signin", is_signin).apply();
        }else if (type==2){
            String user_nickname = userInfo.getUser_nickname();
            String user_image_url = userInfo.getUser_image_url();
            String user_title = userInfo.getUser_title();
            int user_create = userInfo.getUser_create();
            int user_subscribe = userInfo.getUser_subscribe();
            boolean is_signin = userInfo.isIs_signin();
            int user_sex = userInfo.getUser_sex();
            int user_level = userInfo.getUser_level();
            String user_region = userInfo.getUser_region();
            getInstance().editor.putString("user_nickname", user_nickname).apply();
            getInstance().editor.putString("user_image_url", user_image_url).apply();
            getInstance().editor.putString("user_title", user_title).apply();
            getInstance().editor.putInt("user_create", user_create).apply();
            getInstance().editor.putInt("user_subscribe", user_subscribe).apply();
            getInstance().editor.putBoolean("is_signin", is_signin).apply();
            getInstance().editor.putInt("user_sex", user_sex).apply();
            getInstance().editor.putString("user_region", user_region).apply();
            getInstance().editor.putInt("user_level", user_level).apply();
        }else if(type==3){
            String user_nickname = userInfo.getUser_nickname();
            getInstance().editor.putString("user_nickname", user_nickname).apply();
        }else if (type==4){
            String user_image_url = userInfo.getUser_image_url();
            getInstance().editor.putString("user_image_url", user_image_url).apply();
        }else if (type==5){
            int user_sex = userInfo.getUser_sex();
            getInstance().editor.putInt("user_sex", user_sex).apply();
        } else if (type==6){
            String user_region = userInfo.getUser_region();
            getInstance().editor.putString("user_region", user_region).apply();
        }else if (type==7){
            boolean is_signin = userInfo.isIs_signin();
            getInstance().editor.putBoolean("is_signin", is_signin).apply();
        }

    }

    /**
     * Reads only the package-named file. A missing key gives a default: empty strings, title
     * "Lv1", zero counts, sign-in false, sex 1 and level 1. A token saved only through
     * putAccessTokenOriginal is therefore not included.
     */
    public static UserInfo getUserInfo(){
        String access_token_original=getInstance().settings.getString("access_token_original","");
        String user_account=getInstance().settings.getString(USER_ACCOUNT,"");
        String user_nickname = getInstance().settings.getString("user_nickname", "");
        String user_image_url = getInstance().settings.getString("user_image_url", "");
        String user_title = getInstance().settings.getString("user_title", "Lv1");
        int user_create = getInstance().settings.getInt("user_create", 0);
        int user_subscribe = getInstance().settings.getInt("user_subscribe", 0);
        boolean is_signin = getInstance().settings.getBoolean("is_signin", false);
        int user_sex = getInstance().settings.getInt("user_sex", 1);
        String user_region = getInstance().settings.getString("user_region", "");
        int user_level = getInstance().settings.getInt("user_level", 1);
        UserInfo userInfo=new UserInfo();
        userInfo.setAccess_token_original(access_token_original);
        userInfo.setUser_account(user_account);
        userInfo.setUser_nickname(user_nickname);
        userInfo.setUser_image_url(user_image_url);
        userInfo.setUser_title(user_title);
        userInfo.setUser_create(user_create);
        userInfo.setUser_subscribe(user_subscribe);
        userInfo.setIs_signin(is_signin);
        userInfo.setUser_sex(user_sex);
        userInfo.setUser_region(user_region);
        userInfo.setUser_level(user_level);
        return userInfo;
    }

    public static String getWantuToken() {
       // Returns an empty string when no token is stored.
       return getInstance().settings.getString(wantu_token,"");
    }

    public static void putWantuToken(String token) {
        // Staged on the shared editor and then committed synchronously, so any other edits pending
        // on that editor are written in the same commit.
        getInstance().editor.putString(wantu_token,token);
        getInstance().editor.commit();
    }

    /**
     * Clears the package-named file and access_token_original written by putAccessTokenOriginal.
     * Other keys kept in the "config" file survive this.
     */
    public static void LoginOutremove(){
        // Each removal is applied on its own. Keys such as invite_code, have_bounty, course_id,
        // voicePosition and lable are not touched.
        getInstance().editor.remove("access_token_original").apply();
        // The only step that touches the config file, where putAccessTokenOriginal stores its copy
        // of the token.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove("access_token_original").apply();
        getInstance().editor.remove(USER_ACCOUNT).apply();
        getInstance().editor.remove("user_nickname").apply();
        getInstance().editor.remove("user_image_url").apply();
        // These two keys are removed by literal name; no setter shown here writes them.
        getInstance().editor.remove("promotionInfo_new_year_sale").apply();
        getInstance().editor.remove("promotionInfo_is_launch").apply();
        getInstance().editor.remove(UNIQUEID).apply();
        getInstance().editor.remove(GUIDE_CODE).apply();
        getInstance().editor.remove(DEVICETOKEN).apply();
        getInstance().editor.remove(wantu_token).apply();
        getInstance().editor.remove(GLASS1NUM).apply();
        getInstance().editor.remove(GLASS2NUM).apply();
        getInstance().editor.remove(GLASS1PRICE).apply();
        getInstance().editor.remove(GLASS2PRICE).apply();
        getInstance().editor.remove("user_title").apply();
        getInstance().editor.remove("user_create").apply();
        getInstance().editor.remove("user_subscribe").apply();
        getInstance().editor.remove("is_signin").apply();
        getInstance().editor.remove("user_sex").apply();
        getInstance().editor.remove("user_region").apply();
        getInstance().editor.remove("user_level").apply();
    }

    /**
     * Both values are staged and then written together by one synchronous commit.
     */
    public static void putMediaPlayerPosition(int course_id,int voicePosition) {
        getInstance().editor.putInt(COURSE_ID,course_id);
        getInstance().editor.putInt(VOICEPOSITION,voicePosition);
        getInstance().editor.commit();
        LogUtils.e("put MediaPlayerPosition ","course_id:"+course_id+"   voicePosition:"+voicePosition);
    }

    /**
     * Builds a brace string from the two saved ints, defaulting each to 0. For example, course 12
     * at position 3400 gives {course_id:12,voicePosition:3400}. The keys are not quoted.
     */
    public static String getMediaPlayerPosition() {
        int course_id=getInstance().settings.getInt(COURSE_ID,0);
        int voicePosition=getInstance().settings.getInt(VOICEPOSITION,0);
        LogUtils.e("get MediaPlayerPosition ","course_id:"+course_id+"voicePosition:"+voicePosition);
        return "{"+COURSE_ID+":"+course_id+","+VOICEPOSITION+":"+voicePosition+"}";

    }

    /**
     * Committed synchronously through the shared editor.
     */
    public static void putLable(String lable) {
        getInstance().editor.putString(LABLE,lable);
        getInstance().editor.commit();
        LogUtils.e("lable ","lable:"+lable);
    }

    public static String get38ActivityInviteCode(){
        // Returns an empty string when no code has been stored.
        return getInstance().settings.getString("invite_code","");
    }
    public static void pu38ActivityInviteCode(String code) {
        // Committed synchronously, so a following get sees the value at once.
        getInstance().editor.putString("invite_code",code);
        getInstance().editor.commit();
    }
    public static boolean get38ActivityHaveBounty(){
        // Returns false until pu38ActivityHaveBounty stores a value.
        return getInstance().settings.getBoolean("have_bounty",false);
    }
    public static void pu38ActivityHaveBounty(boolean bounty) {
        // Committed synchronously through the shared editor.
        getInstance().editor.putBoolean("have_bounty",bounty);
        getInstance().editor.commit();
    }

      /**
     * 保存APP打开时的毫秒数
     */
    public static void putAppStartTime(long startTime) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putLong("appStartTime", startTime).apply();
    }

    public static long gettAppStartTime() {
        // Returns 0 when putAppStartTime was never called.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong("appStartTime", 0);
    }
    public static void putUserName(String userName){
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString("UserName", userName).apply();
    }
    public static String getUserName(){
        // Returns an empty string when no name has been saved.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("UserName", "");
    }

    public static void putFirstInstall(boolean firstInstall){
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("FirstInstall", firstInstall).apply();
    }
    public static boolean getFirstInstall(){
        // Returns true until putFirstInstall stores a value, so a fresh install reads as a first
        // install.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("FirstInstall", true);
    }

    /**
     * 保存用户年级
     */
    public static void putUserGradeLevel(String grade) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString("user_grade", grade).apply();
    }
    /**
     * 获取存储的用户年级
     * @return
     */
    public static String getUserGradeLevel() {
        // When no grade has been saved, returns a fixed literal as the default.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("user_grade", "\u5168\u90e8");
    }



    /**
     * 保存用户access_Token
     */
    public static void putAccessTokenOriginal(String accessToken) {
        // Writes to the config file, not to the package file that putUserInfo(type 1) uses for the
        // same key name.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString("access_token_original", accessToken).apply();
    }

    public static String getAccessTokenOriginal() {
        // Both keys are read from the config file. This method itself never writes
        // user_access_token.
        String user_access_token = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("user_access_token", "");
        String access_token_original = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("access_token_original", "");
        // access_token_original takes priority when non-empty; otherwise user_access_token is
        // returned. For example, "" and "abc" give "abc", and two empty values give "".
        if (!TextUtils.isEmpty(access_token_original)) {
            return access_token_original;
        }
        return user_access_token;
    }

    /**
     * Typed access to any config-file key. A get on a key stored as another type throws
     * ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * apply: asynchronous write; the in-memory value is visible to getString at once.
     */
    public static void putString(String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }


    public static boolean getBoolean(String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // A fresh editor from the config file, independent of the singleton's shared editor.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously before returning.
        editor.commit();
    }

    public static int getInt(String key, int defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // Synchronous commit, as in putBoolean.
        editor.commit();
    }

    public static float getFloat(String key, float defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        // Synchronous commit, as in putBoolean.
        editor.commit();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        // Synchronous commit, as in putBoolean.
        editor.commit();
    }

    /**
     * The primitive from getLong is boxed on return, so callers unboxing it get the stored value
     * or defValue.
     */
    public static Long getLong(String key, long defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * 保存available标记
     */
    public static void putAvailable(boolean available) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean("available", available).apply();
    }

    public static boolean getAvailable() {
        // Returns false until putAvailable stores a value.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean("available", false);
    }

    /**
     * 保存设备的信息
     * @param krdevice
     */
    public static void putKrDevice(String krdevice) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString("krDevice", krdevice).apply();
    }

    public static String getKrDevice() {
        // Returns null rather than an empty string when no device is stored, so callers must
        // handle null.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString("krDevice", null);
    }

    /**
     * 保存设备的wifi名称
     * @param wifiName
     */
    public static void putDeviceWifiName(String wifiName) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString("wifi_name", wifiName).apply();
    }

    public static String getDeviceWifiName() {
        // Returns an empty string when no Wi-Fi name is stored.
        return context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE).getString("wifi_name","");
    }


    /**
     * Reads the JSON string stored under key. Returns null if parsing yields no object. On
     * JSONException the trace is printed and the config is returned with only the fields set
     * before the failure.
     */
    public static StatusBarNotificationConfig getConfig(String key){
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String persistString = sp.getString(key, "");
        try {
            JSONObject json = JSONObject.parseObject(persistString);
            if(json == null)
                return null;
            // Field names match those written by saveStatusBarNotificationConfig, so the two
            // methods round-trip through the same key.
            config.downTimeBegin = json.getString("downTimeBegin");
            config.downTimeEnd = json.getString("downTimeEnd");
            config.downTimeToggle = json.getBoolean("downTimeToggle");
        } catch (JSONException e){
            e.printStackTrace();
        }
        return config;
    }


    /**
     * Serialises the three down-time fields as a JSON object and commits it synchronously under
     * key. getConfig reads it back.
     */
    public static void saveStatusBarNotificationConfig(String key, StatusBarNotificationConfig config){
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        JSONObject json = new JSONObject();
        try {
            json.put("downTimeBegin",config.downTimeBegin);
            json.put("downTimeEnd", config.downTimeEnd);
            json.put("downTimeToggle", config.downTimeToggle);
        } catch (JSONException e){
            e.printStackTrace();
        }
        editor.putString(key, json.toString());
        editor.commit();
    }


}
