/*
 * Holds the reply data for an enrollment detail view. The outer class extends BaseBean and carries
 * one nested DataBean under data. DataBean is a flat holder of seven values about a live course: a
 * limit, a topic, a closing time, a group name, an id, a page address and an image address.
 * Nothing is computed. Each getter returns its field as last set, and each setter overwrites it
 * without checks.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * 下载进入报名详情的数据
 */

public class DownloadGotoEnrollDetailBean extends BaseBean {
    /**
     * Stays null until setData runs, so readers must null-check getData() before reaching any
     * nested value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created and filled without an outer bean instance.
     */
    public static class DataBean {

        /**
         * An int, so an unset limit reads 0, and this class cannot tell a real limit of 0 from one
         * never set.
         */
        int limit_people;//限额人数

        String live_topic;//直播课标题

        /**
         * Kept as raw text. No date parsing or comparison happens in this class, so the format is
         * whatever the setter received.
         */
        String end_enroll_time;//报名截止时间

        String live_name;//摄制组名称

        int live_id;//直播课id

        String enroll_url;//公共主页地址

        String img_url;//直播课图片

        public int getLimit_people() {
            return limit_people;
        }

        public void setLimit_people(int limit_people) {
            this.limit_people = limit_people;
        }

        public String getLive_topic() {
            return live_topic;
        }

        public void setLive_topic(String live_topic) {
            this.live_topic = live_topic;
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

        public String getEnroll_url() {
            return enroll_url;
        }

        public void setEnroll_url(String enroll_url) {
            this.enroll_url = enroll_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

}
