/*
 * Holds the reply for one course hour. The hour's id, name, course name, image, reading time,
 * audio and text addresses, and reading percent sit in a nested DataBean under data. It is read
 * through getData() and plain getters, with no derived values.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with one master or job-advanced course hour.
 */
public class DownloadCourseHourDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int course_hour_id;
        private String course_hour_name;
        private String course_name;
        private String course_img_url;
        /**
         * Whole numbers only. No unit is stated here, and no range is enforced.
         */
        private int reading_time;
        /**
         * The audio address and the text address are independent strings, so either one can be
         * null while the other is set.
         */
        private String audio_url;
        private String txt_url;
        /**
         * An int with no clamp, so nothing here keeps it within 0–100. A fractional share such as
         * 37.5 cannot be held.
         */
        private int reading_percent;

        public int getCourse_hour_id() {
            return course_hour_id;
        }

        public void setCourse_hour_id(int course_hour_id) {
            this.course_hour_id = course_hour_id;
        }

        public String getCourse_hour_name() {
            return course_hour_name;
        }

        public void setCourse_hour_name(String course_hour_name) {
            this.course_hour_name = course_hour_name;
        }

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

        public int getReading_time() {
            return reading_time;
        }

        public void setReading_time(int reading_time) {
            this.reading_time = reading_time;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getTxt_url() {
            return txt_url;
        }

        public void setTxt_url(String txt_url) {
            this.txt_url = txt_url;
        }

        public int getReading_percent() {
            return reading_percent;
        }

        public void setReading_percent(int reading_percent) {
            this.reading_percent = reading_percent;
        }

    }
}
