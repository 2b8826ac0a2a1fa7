/*
 * Holds the descriptive details of one course inside DataBean under the outer data field. These
 * are share texts, a brief, texts on outcomes and audience, the author and course names, and an
 * image URL, together with several counts, a fee and an id. Every DataBean member is a
 * package-private field with a matching getter and setter that perform no checks.
 */
package cn.tormebex.brailledisplay.http.bean;

public class DownloadMasterCourseDescriptionBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Builds its text by concatenation. With no payload it reads data=null; otherwise it appends
     * DataBean's default Object.toString output (class name and hash code) rather than the course
     * fields.
     */
    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be built on its own with new
     * DownloadMasterCourseDescriptionBean.DataBean().
     */
    public static class DataBean{
        String share_title;
        String share_content;
        String master_brief;
        String course_name;
        String what_will_you_achieve;
        String who_can_learn;
        String author_name;
        String course_img_url;
        /**
         * total_course_hour, course_fee, payment_count, broadcast_count and course_hour_count are
         * separate ints. None is derived from another, and each reads 0 when never set.
         */
        int total_course_hour;
        int course_fee;
        int payment_count;
        int broadcast_count;
        int course_hour_count;

        /**
         * An unset course_id reads as 0, the same as an id of 0 would, so the value alone cannot
         * tell a missing id from a real one.
         */
        int course_id;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getMaster_brief() {
            return master_brief;
        }

        public void setMaster_brief(String master_brief) {
            this.master_brief = master_brief;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getWhat_will_you_achieve() {
            return what_will_you_achieve;
        }

        public void setWhat_will_you_achieve(String what_will_you_achieve) {
            this.what_will_you_achieve = what_will_you_achieve;
        }

        public String getWho_can_learn() {
            return who_can_learn;
        }

        public void setWho_can_learn(String who_can_learn) {
            this.who_can_learn = who_can_learn;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public int getCourse_hour_count() {
            return course_hour_count;
        }

        public void setCourse_hour_count(int course_hour_count) {
            this.course_hour_count = course_hour_count;
        }

        public String getCourse_img_url() {
            return course_img_url;
        }

        public void setCourse_img_url(String course_img_url) {
            this.course_img_url = course_img_url;
        }

        public int getTotal_course_hour() {
            return total_course_hour;
        }

        public void setTotal_course_hour(int total_course_hour) {
            this.total_course_hour = total_course_hour;
        }

        public int getCourse_fee() {
            return course_fee;
        }

        public void setCourse_fee(int course_fee) {
            this.course_fee = course_fee;
        }

        public int getPayment_count() {
            return payment_count;
        }

        public void setPayment_count(int payment_count) {
            this.payment_count = payment_count;
        }

        public int getBroadcast_count() {
            return broadcast_count;
        }

        public void setBroadcast_count(int broadcast_count) {
            this.broadcast_count = broadcast_count;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }
    }

}
