/*
 * Holds the reply for one live room: id, name, topic, author, image, start time, paid count, a
 * paid flag, share texts and an enroll status. All of these sit in a DataBean under data. Every
 * field except enroll_status has a setter; enroll_status has only a getter, so only a reflective
 * mapper or code in this class can fill it.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with an event's or live room's detail.
 */
public class DownloadGotoCheckDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int live_id;
        private String live_name;
        private String live_topic;
        private String author_name;
        private String img_url;
        /**
         * Kept as a string, so any time arithmetic or comparison needs parsing outside this class.
         */
        private String start_live_time;
        /**
         * An int, so an absent count reads as 0.
         */
        private int payed_count;
        /**
         * Defaults to false, so an absent flag reads the same as a false one. Its getter keeps the
         * name isIs_payed.
         */
        private boolean is_payed;
        /**
         * The share strings are independent and may be null.
         */
        private String share_title;
        private String share_content;
        /**
         * Reads as 0 when absent. This class defines no status values.
         */
        private int enroll_status;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        public String getLive_topic() {
            return live_topic;
        }

        public void setLive_topic(String live_topic) {
            this.live_topic = live_topic;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getStart_live_time() {
            return start_live_time;
        }

        public void setStart_live_time(String start_live_time) {
            this.start_live_time = start_live_time;
        }

        public int getPayed_count() {
            return payed_count;
        }

        public void setPayed_count(int payed_count) {
            this.payed_count = payed_count;
        }

        public boolean isIs_payed() {
            return is_payed;
        }

        public void setIs_payed(boolean is_payed) {
            this.is_payed = is_payed;
        }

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

        public int getEnroll_status() {
            return enroll_status;
        }

    }
}
