/*
 * Carries, in a nested DataBean under BaseBean, the figures for one course keyed by course_id:
 * name, image URL, course fee, a coupon amount and id, and user and pay zhi_coins counts. The
 * shape matches the job-advanced course holder except that course_id takes the place of
 * subject_id. Every accessor copies its value straight in or out.
 */
package cn.tormebex.brailledisplay.http.bean;

public class RequestMasterCourseByZhiCoinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are package-private ints and strings, so unset ints read 0 and strings read null. An
     * unset course_id therefore reads as 0, which callers cannot tell apart from a real id of 0
     * using this bean alone.
     */
    public static class DataBean {

        int coupon;
        int coupon_id;
        /**
         * No relation among course_fee, coupon and pay_zhi_coins is enforced; each is stored on
         * its own.
         */
        int course_fee;

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        int course_id;
        String course_name;
        String course_img_url;
        int user_zhi_coins;
        int pay_zhi_coins;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getCourse_img_url() {
            return course_img_url;
        }

        public void setCourse_img_url(String course_img_url) {
            this.course_img_url = course_img_url;
        }

        public int getCourse_fee() {
            return course_fee;
        }

        public void setCourse_fee(int course_fee) {
            this.course_fee = course_fee;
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

        public int getPay_zhi_coins() {
            return pay_zhi_coins;
        }

        public void setPay_zhi_coins(int pay_zhi_coins) {
            this.pay_zhi_coins = pay_zhi_coins;
        }
    }
}
