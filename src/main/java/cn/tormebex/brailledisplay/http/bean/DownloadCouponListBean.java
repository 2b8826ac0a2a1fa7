/*
 * Maps a reply whose data holds coupon_list. The list has one CouponListBean per coupon, with an
 * id, name, amount, description, expiry, type and coupon_pay_content_id. Values pass through
 * unchanged from setter or deserializer to getter.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the user's coupons.
 */
public class DownloadCouponListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned by reference with no copy, and null until set.
         */
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class CouponListBean {

            private int coupon_id;
            private String coupon_name;
            /**
             * A float stores most decimal amounts only approximately. For example, 0.1f prints as
             * 0.1 but widens to the double 0.10000000149011612, so exact equality tests against
             * decimal literals can fail.
             */
            private float coupon_money;
            private String coupon_description;
            /**
             * Kept as a string, so sorting coupons by expiry or comparing them to the current time
             * needs parsing outside this class.
             */
            private String expiry_time;
            /**
             * Both this field and coupon_pay_content_id are ints that default to 0 when absent.
             * This class gives no meaning to any type value.
             */
            private int coupon_type;
            private int coupon_pay_content_id;

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public float getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(float coupon_money) {
                this.coupon_money = coupon_money;
            }

            public String getCoupon_description() {
                return coupon_description;
            }

            public void setCoupon_description(String coupon_description) {
                this.coupon_description = coupon_description;
            }

            public String getExpiry_time() {
                return expiry_time;
            }

            public void setExpiry_time(String expiry_time) {
                this.expiry_time = expiry_time;
            }

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public int getCoupon_pay_content_id() {
                return coupon_pay_content_id;
            }

            public void setCoupon_pay_content_id(int coupon_pay_content_id) {
                this.coupon_pay_content_id = coupon_pay_content_id;
            }

        }
    }
}
