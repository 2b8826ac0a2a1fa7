/*
 * Carries, in a nested DataBean under BaseBean, the figures for one subject: id, name, image URL,
 * a subject fee, a coupon amount and id, and user and pay zhi_coins counts. It has the same shape
 * as the job-advanced course holder but uses subject fields. Code that handles both must read
 * subject_fee and subject_name here in place of course_fee and course_name.
 */
package cn.tormebex.brailledisplay.http.bean;

public class RequestJobAdvancedTestByZhiCoinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances exist without the outer class. Fields are package-private and
     * default to 0 or null until set.
     */
    public static class DataBean {

        int coupon;
        int coupon_id;
        /**
         * Stored as given; nothing here subtracts coupon from it or compares it with
         * pay_zhi_coins.
         */
        int subject_fee;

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

        /**
         * The image field keeps the course_img_url name while the other fields use subject naming,
         * so its accessors are getCourse_img_url and setCourse_img_url.
         */
        String course_img_url;
        String subject_name;
        int subject_id;
        int user_zhi_coins;
        int pay_zhi_coins;

        public String getCourse_img_url() {
            return course_img_url;
        }

        public void setCourse_img_url(String course_img_url) {
            this.course_img_url = course_img_url;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public void setSubject_name(String subject_name) {
            this.subject_name = subject_name;
        }

        public int getSubject_fee() {
            return subject_fee;
        }

        public void setSubject_fee(int subject_fee) {
            this.subject_fee = subject_fee;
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
