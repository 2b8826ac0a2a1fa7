/*
 * Holds the reply data for a live course's on-demand detail, with the outer class wrapping one
 * nested DataBean under data. DataBean carries eleven flat values: share text, the enrollment
 * limit and closing time, ids for the live group, course and course hour, an ordering flag, a
 * topic and an image address. Each accessor reads or overwrites one field with no checks. Ids and
 * counts are ints that read 0, strings read null and the flag reads false until set.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * 下载直播课点播的详情数据
 */

public class DownloadGotoOverDetailBean extends BaseBean {

    /**
     * Null until setData is called, so callers must check it before reading any nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested holder whose fields are package-private, so code in this package can also
     * reach them directly without the accessors.
     */
    public static class DataBean {

        String share_title;//标题
        String share_content;//内容
        int limit_people;//人数限额
        /**
         * Held as text with no parsing here, so any comparison with the current time depends on
         * the format that was stored.
         */
        String end_enroll_time;//报名截止时间
        String live_name;//摄制组名称
        int live_id;//摄制组id
        String live_topic;//直播课名称
        /**
         * course_id and course_hour_id are separate ints set one by one. An unset id reads 0,
         * which this class cannot tell apart from a real id of 0.
         */
        int course_id;//课程id
        int course_hour_id;//课时id
        /**
         * A boolean field defaults to false. If the setter never runs, the order stays ascending,
         * as the field note describes.
         */
        boolean is_reversed_order;//是否倒序，true为逆序，false(默认）为顺序
        /**
         * Stored as received. Like the other strings here it stays null until its setter runs.
         */
        String img_url;//报名结束界面的图片。

        public int getLimit_people() {
            return limit_people;
        }

        public void setLimit_people(int limit_people) {
            this.limit_people = limit_people;
        }

        public String getEnd_enroll_time() {
            return end_enroll_time;
        }

        public void setEnd_enroll_time(String end_enroll_time) {
            this.end_enroll_time = end_enroll_time;
        }

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public String getLive_topic() {
            return live_topic;
        }

        public void setLive_topic(String live_topic) {
            this.live_topic = live_topic;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getCourse_hour_id() {
            return course_hour_id;
        }

        public void setCourse_hour_id(int course_hour_id) {
            this.course_hour_id = course_hour_id;
        }

        public boolean isIs_reversed_order() {
            return is_reversed_order;
        }

        public void setIs_reversed_order(boolean is_reversed_order) {
            this.is_reversed_order = is_reversed_order;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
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
    }

}
