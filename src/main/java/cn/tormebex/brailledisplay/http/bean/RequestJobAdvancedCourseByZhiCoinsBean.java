/*
 * Carries, in a nested DataBean under BaseBean, the figures for one course: a subject id, name and
 * image URL, a course fee, a coupon amount and id, and two zhi_coins counts. No value is computed
 * here. pay_zhi_coins is stored as given and is not derived from course_fee minus coupon, so
 * whatever fills the bean owns that arithmetic.
 */
package cn.tormebex.brailledisplay.http.bean;

public class RequestJobAdvancedCourseByZhiCoinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields are ints or strings and default to 0 or null. An unset coupon_id therefore reads
     * the same as a coupon_id of 0.
     */
    public static class DataBean {

        int coupon;
        int coupon_id;
        int course_fee;

        /**
         * The accessors for subject_id and coupon_id sit above their field declarations; Java
         * allows methods to use fields declared later.
         */
        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        int subject_id;
        String course_img_url;
        String course_name;
        int user_zhi_coins;
        int pay_zhi_coins;

        public String getCourse_img_url() {
            return course_img_url;
        }

        public void setCourse_img_url(String course_img_url) {
            this.course_img_url = course_img_url;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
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
