/*
 * Wraps a sign-in reply: the outer object adds a data field to what BaseBean holds, and the nested
 * DataBean carries the token string and the numeric user id.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a sign-in: the user's token and id.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getData returns null until data is set, so callers must check it before reading the token or
     * the id.
     */
    public static class DataBean {

        private String access_token_original;
        private int user_id;

        public String getAccess_token_original() {
            return access_token_original;
        }

        public void setAccess_token_original(String access_token_original) {
            this.access_token_original = access_token_original;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

    }
}
