/*
 * Holds the data for a job-advancement audition page. The outer class wraps a DataBean under data.
 * DataBean pairs course facts (name, author, cover, id, lesson counts), share text and three
 * free-text description blocks with a list of AuditionCourseHourBean lesson entries. A nested
 * MasterCourseHourList describes one lesson with a learned flag, reading time, audio address,
 * name, id and word count. Every accessor in the file just reads or overwrites one field, so the
 * beans carry values and make no decisions.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载职业晋级试听数据
 */

public class DownloadJobAdvancedAuditionBean extends BaseBean {

    /**
     * Null until setData is called. Every nested read must go through a null check on getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat holder. Its ints read 0, its strings and list read null until set, and no setter
     * validates its input.
     */
    public static class DataBean {
        /**
         * Nothing in this class ties this count to course_hour_count. Each is set on its own, so
         * one can exceed the other if the stored values do.
         */
        int learned_course_number;
        String author_name;//作者名字
        String course_name;//课程名称
        int course_hour_count;//总共几课
        String course_img_url;//封面
        int course_id;//课程id
        /**
         * share_title and share_content are independent strings. Setting one leaves the other
         * unchanged, and either may be null.
         */
        String share_title;//课沙龙分享的标题
        String share_content;//课沙龙分享的内容

        /**
         * These three text blocks are held exactly as received. No trimming or formatting happens
         * here, and each stays null until its setter runs.
         */
        String master_brief;
        String what_will_you_achieve;
        String who_can_learn;

        /**
         * The element type is AuditionCourseHourBean, which is declared outside this class. It
         * is not the nested MasterCourseHourList below.
         */
        List<AuditionCourseHourBean> job_advanced_course_hour_list;//大师课课时列表


        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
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

        public int getLearned_course_number() {
            return learned_course_number;
        }

        public void setLearned_course_number(int learned_course_number) {
            this.learned_course_number = learned_course_number;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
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

        public String getMaster_brief() {
            return master_brief;
        }

        public void setMaster_brief(String master_brief) {
            this.master_brief = master_brief;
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

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this bean.
         */
        public List<AuditionCourseHourBean> getJob_advanced_course_hour_list() {
            return job_advanced_course_hour_list;
        }

        /**
         * Replaces the reference outright. Passing null clears the list, and getters then return
         * null.
         */
        public void setJob_advanced_course_hour_list(List<AuditionCourseHourBean> job_advanced_course_hour_list) {
            this.job_advanced_course_hour_list = job_advanced_course_hour_list;
        }

        /**
         * A lesson entry with its own learned flag and counters. As a static nested class it can
         * be created without a DataBean instance.
         */
        public static class MasterCourseHourList {
            /**
             * Defaults to false, so a lesson whose flag is never set reads as not yet heard.
             */
            boolean is_learned;//是否听过
            /**
             * reading_time and words_count are ints kept side by side with no conversion between
             * them. Each is 0 until set.
             */
            int reading_time;//阅读时长
            String audio_url;//音频地址
            String course_hour_name;//课时名称
            /**
             * An int id that reads 0 until set, with no check that it matches any course_id above.
             */
            int course_hour_id;//课时id
            int words_count;//字数

            public int getWords_count() {
                return words_count;
            }

            public void setWords_count(int words_count) {
                this.words_count = words_count;
            }

            public int getCourse_hour_id() {
                return course_hour_id;
            }

            public void setCourse_hour_id(int course_hour_id) {
                this.course_hour_id = course_hour_id;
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

            public String getCourse_hour_name() {
                return course_hour_name;
            }

            public void setCourse_hour_name(String course_hour_name) {
                this.course_hour_name = course_hour_name;
            }

            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }
        }
    }

}
