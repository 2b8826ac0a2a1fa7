/*
 * Holds a user's profile as flat private fields with getters and setters, plus a toString that
 * prints every field. Unlike the response beans beside it, it neither extends BaseBean nor wraps a
 * nested data object, and it does not implement Serializable. Values pass through unchanged, so
 * unset ints read 0, the boolean reads false and strings read null.
 */
package cn.tormebex.brailledisplay.http.bean;

public class UserInfo {
    private String user_account;
    /**
     * toString writes this value out in full along with the other fields, so any printed UserInfo
     * contains it.
     */
    private String access_token_original;
    /**
     * user_create and user_subscribe are ints, so they read 0 when never set.
     */
    private int user_create;
    private int user_subscribe;
    private String user_nickname;
    private int user_project_number;
    private String user_image_url;
    private String user_title;
    private int user_level;
    /**
     * user_sex is kept as a raw int, and no mapping to labels happens in this class.
     */
    private int user_sex;
    /**
     * The getter for this flag is named isIs_signin because it adds is to the field name.
     */
    private boolean is_signin;
    private String user_region;


    public int getUser_create() {
        return user_create;
    }

    public void setUser_create(int user_create) {
        this.user_create = user_create;
    }

    public int getUser_subscribe() {
        return user_subscribe;
    }

    public void setUser_subscribe(int user_subscribe) {
        this.user_subscribe = user_subscribe;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public boolean isIs_signin() {
        return is_signin;
    }

    public void setIs_signin(boolean is_signin) {
        this.is_signin = is_signin;
    }

    public String getUser_region() {
        return user_region;
    }

    public void setUser_region(String user_region) {
        this.user_region = user_region;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_project_number() {
        return user_project_number;
    }

    public void setUser_project_number(int user_project_number) {
        this.user_project_number = user_project_number;
    }

    public String getUser_image_url() {
        return user_image_url;
    }

    public void setUser_image_url(String user_image_url) {
        this.user_image_url = user_image_url;
    }


    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }


    public String getAccess_token_original() {
        return access_token_original;
    }

    public void setAccess_token_original(String access_token_original) {
        this.access_token_original = access_token_original;
    }

    /**
     * String fields are wrapped in single quotes and numbers and booleans are not, and string
     * concatenation turns null into the text null, so an unset region prints as
     * user_region='null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "user_account='" + user_account + '\'' +
                ", access_token_original='" + access_token_original + '\'' +
                ", user_create=" + user_create +
                ", user_subscribe=" + user_subscribe +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_project_number=" + user_project_number +
                ", user_image_url='" + user_image_url + '\'' +
                ", user_title='" + user_title + '\'' +
                ", user_level=" + user_level +
                ", user_sex=" + user_sex +
                ", is_signin=" + is_signin +
                ", user_region='" + user_region + '\'' +
                '}';
    }
}
