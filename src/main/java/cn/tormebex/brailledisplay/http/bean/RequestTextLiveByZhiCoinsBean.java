/*
 * Carries, in a nested DataBean under BaseBean, the figures for one live session: id, name, image
 * URL, fee, a coupon amount and id, and user and pay zhi_coins counts. The outer class is
 * Serializable and overrides toString to print its data. Nothing in the bean computes or checks
 * any amount.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class RequestTextLiveByZhiCoinsBean extends BaseBean implements Serializable{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds the text by string concatenation, which prints null when no data is set. DataBean
     * does not override toString, so a set value shows in Object's default form of class name and
     * hash.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested with package-private fields; ints start at 0 and strings at null.
     */
    public static class DataBean {

        int coupon;
        int coupon_id;
        /**
         * Kept independent of coupon and pay_zhi_coins; no sum or difference is computed here.
         */
        int fee;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        int live_id;
        String live_name;
        String img_url;
        int user_zhi_coins;
        int pay_zhi_coins;

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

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
