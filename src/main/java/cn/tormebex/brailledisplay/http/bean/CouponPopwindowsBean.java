/*
 * Carries the coupon pop-up reply: the status and msg from BaseBean, plus a nested DataBean that
 * says whether to show a coupon and describes it. Every field is a plain holder with a getter and
 * setter, and nothing here is checked or derived.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of the coupon pop-up request: whether to show a coupon and which.
 */
public class CouponPopwindowsBean extends BaseBean {

    /**
     * data stays null until setData is called, so read getData() only after checking it is not
     * null.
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
         * If never set, is_pop is false, the three int fields are 0 and coupon_description is
         * null, so an unset reply reads as "do not show".
         */
        private boolean is_pop;
        /**
         * coupon_money is an int, and this class states no unit or currency for it.
         */
        private int coupon_money;
        private String coupon_description;
        private int coupon_type;
        private int coupon_pay_content_id;

        public boolean isIs_pop() {
            return is_pop;
        }

        public void setIs_pop(boolean is_pop) {
            this.is_pop = is_pop;
        }

        public int getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(int coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getCoupon_description() {
            return coupon_description;
        }

        public void setCoupon_description(String coupon_description) {
            this.coupon_description = coupon_description;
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
