/*
 * Carries, in a nested DataBean under BaseBean, the figures for one test: id, name, image URL, a
 * fee, a coupon amount and id, and user and pay zhi_coins counts. Unlike the course holders, it
 * names its price fee and its image img_url, so shared handling code must map those names
 * separately. Values pass through the accessors unchanged.
 */
package cn.tormebex.brailledisplay.http.bean;

public class RequestMasterTestByZhiCoinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested with package-private fields. Ints default to 0 and strings to null until a
     * setter or a direct write fills them.
     */
    public static class DataBean {

        int coupon;
        int coupon_id;
        /**
         * Stored as given; the pay amount is not derived from fee and coupon here.
         */
        int fee;

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
        }

        public String getTest_name() {
            return test_name;
        }

        public void setTest_name(String test_name) {
            this.test_name = test_name;
        }

        int test_id;
        String img_url;
        String test_name;
        int user_zhi_coins;
        int pay_zhi_coins;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getFee() {
            return fee;
        }

        public void setFee(int fee) {
            this.fee = fee;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getUser_zhi_coins() {
            return user_zhi_coins;
        }

        public void setUser_zhi_coins(int user_zhi_coins) {
            this.user_zhi_coins = user_zhi_coins;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getPay_zhi_coins() {
            return pay_zhi_coins;
        }

        public void setPay_zhi_coins(int pay_zhi_coins) {
            this.pay_zhi_coins = pay_zhi_coins;
        }
    }
}
