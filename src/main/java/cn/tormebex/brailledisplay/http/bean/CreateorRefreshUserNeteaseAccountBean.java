/*
 * Carries a reply with an account name and token for the user, set in a nested DataBean under
 * BaseBean's status and msg.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with the user's NetEase IM account and token.
 */
public class CreateorRefreshUserNeteaseAccountBean extends BaseBean {

    /**
     * data is null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both strings are stored as given and stay null if absent, so check each before using it.
         */
        private String netease_account;
        private String netease_token;

        public String getNetease_account() {
            return netease_account;
        }

        public void setNetease_account(String netease_account) {
            this.netease_account = netease_account;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

    }
}
