/*
 * Holds the data for one headline item. The outer class wraps a DataBean under data, and DataBean
 * keeps the headline's id, title, category, audio address, audio length and learned flag. Each
 * accessor reads or overwrites one field directly without checks.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * 下载头条信息的数据
 */

public class DownloadHeadLineNewsBean extends BaseBean {
    /**
     * Null until setData runs, so callers reach the headline fields only after checking it.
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
         * Defaults to false, so an item whose setter never runs reads as not yet learned.
         */
        boolean is_learned;//是否学习过
        int news_id;//头条的id
        String audio_url;//音频地址
        String classify_area;//分类区域
        /**
         * A plain int with no unit conversion in this class. Unset, it reads 0.
         */
        int audio_during;//音频时长
        String news_name;//头条标题

        public String getNews_name() {
            return news_name;
        }

        public void setNews_name(String news_name) {
            this.news_name = news_name;
        }

        public boolean isIs_learned() {
            return is_learned;
        }

        public void setIs_learned(boolean is_learned) {
            this.is_learned = is_learned;
        }

        public int getNews_id() {
            return news_id;
        }

        public void setNews_id(int news_id) {
            this.news_id = news_id;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getClassify_area() {
            return classify_area;
        }

        public void setClassify_area(String classify_area) {
            this.classify_area = classify_area;
        }

        public int getAudio_during() {
            return audio_during;
        }

        public void setAudio_during(int audio_during) {
            this.audio_during = audio_during;
        }

    }
}
