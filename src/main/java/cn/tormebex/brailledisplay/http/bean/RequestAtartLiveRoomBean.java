/*
 * Extends BaseBean with a single data field. Its nested DataBean carries a live id, two account
 * and token pairs labelled yours and partner, a push URL and a CID. Values pass through getters
 * and setters unchanged and are never checked. Until setData is called, getData returns null, so
 * callers must check it before reading any field.
 */
package cn.tormebex.brailledisplay.http.bean;

public class RequestAtartLiveRoomBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its package-private fields
     * are reachable from the rest of the package without the accessors.
     */
    public static class DataBean {

        /**
         * The yours and partner fields come as matching account and token pairs. Nothing here
         * checks that a token belongs to its account.
         */
        String partner_netease_account;
        String yours_netease_account;
        String yours_netease_token;
        String partner_netease_token;
        String net_ease_pushUrl;
        String net_ease_cid;  // 网易云 CID
        /**
         * Reads 0 when never set.
         */
        int live_id;

        public String getPartner_netease_account() {
            return partner_netease_account;
        }

        public void setPartner_netease_account(String partner_netease_account) {
            this.partner_netease_account = partner_netease_account;
        }

        public String getYours_netease_token() {
            return yours_netease_token;
        }

        public void setYours_netease_token(String yours_netease_token) {
            this.yours_netease_token = yours_netease_token;
        }

        public String getPartner_netease_token() {
            return partner_netease_token;
        }

        public void setPartner_netease_token(String partner_netease_token) {
            this.partner_netease_token = partner_netease_token;
        }

        public String getNet_ease_pushUrl() {
            return net_ease_pushUrl;
        }

        public void setNet_ease_pushUrl(String net_ease_pushUrl) {
            this.net_ease_pushUrl = net_ease_pushUrl;
        }

        public String getNet_ease_cid() {
            return net_ease_cid;
        }

        public void setNet_ease_cid(String net_ease_cid) {
            this.net_ease_cid = net_ease_cid;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getYours_netease_account() {
            return yours_netease_account;
        }

        public void setYours_netease_account(String yours_netease_account) {
            this.yours_netease_account = yours_netease_account;
        }
    }
}
