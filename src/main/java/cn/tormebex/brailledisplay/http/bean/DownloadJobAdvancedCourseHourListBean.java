/*
 * Holds the full detail of a job-advancement course. The outer class wraps a DataBean, which
 * carries course and author names in plain and braille-layout forms, engagement counters, viewer
 * flags, share text and three description blocks. It also holds two lists: lesson rows of the
 * nested JobAdvancedCourseHourListBean and recommended comments of CourseHourCommentListBean.
 * Nothing is derived. Each accessor returns or overwrites one field directly. Counters are ints
 * that read 0 and flags are booleans that read false until their setters run.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载大师课内容的详情
 */

public class DownloadJobAdvancedCourseHourListBean extends BaseBean {

    /**
     * Null until setData runs, so each nested read needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Joins a fixed label with data. DataBean does not override toString, so the nested part shows
     * only Object's default class-and-hash form, or "null" when unset.
     */
    @Override
    public String toString() {
        return "DownloadJobAdvancedCourseListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * A flat holder with no validation. Counts may be set to any int, and the length of the lesson
     * list is not tied to course_hour_count.
     */
    public static class DataBean {
        int course_hour_count;//课时总数
        String course_name;//课程名
        String author_name;//作者
        /**
         * Each braille-layout name sits beside its plain twin. The two are set separately, and
         * nothing here keeps them in step.
         */
        String course_braille_name;//点字排版课程名
        String author_braille_name;//点字排版作者
        /**
         * thumb_up_count and is_thumb_up are set separately, so the count does not move when the
         * flag changes. A caller that toggles a like must update both to keep them consistent.
         */
        int thumb_up_count;//点赞计数
        int share_count;//分享计数
        boolean is_thumb_up;//是否点过赞
        /**
         * Defaults to false like every boolean here, so without a setter call the holder reads as
         * not the author.
         */
        boolean is_author;
        int learn_count;//学习总数
        /**
         * Defaults to false, so a course whose flag is never set keeps ascending order, as the
         * note says.
         */
        boolean is_reversed_order;//是否倒序，true为逆序，false(默认）为顺序
        /**
         * Reads false until set, which reads as not subscribed.
         */
        boolean is_subscribe;//是否购买者
        int broadcast_count;//播讲总数
        String share_title;//课沙龙分享标题
        String share_content;//课沙龙分享内容
        /**
         * These three description strings are stored as received, with no formatting here, and
         * stay null until set.
         */
        String master_brief;//大家简介
        String what_will_you_achieve;//你会收获什么
        String who_can_learn;//适合哪些人听？

        /**
         * Stored and returned as the same reference, so callers editing the list edit this bean.
         * It is null until set.
         */
        List<JobAdvancedCourseHourListBean> job_advanced_course_hour_list;//大师课课时列表

        /**
         * Uses the same CourseHourCommentListBean element type as the lesson comment page, so one
         * item layout serves both.
         */
        List<CourseHourCommentListBean> recommend_comment_list;//推荐留言列表

        public int getCourse_hour_count() {
            return course_hour_count;
        }

        public void setCourse_hour_count(int course_hour_count) {
            this.course_hour_count = course_hour_count;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getCourse_braille_name() {
            return course_braille_name;
        }

        public void setCourse_braille_name(String course_braille_name) {
            this.course_braille_name = course_braille_name;
        }

        public String getAuthor_braille_name() {
            return author_braille_name;
        }

        public void setAuthor_braille_name(String author_braille_name) {
            this.author_braille_name = author_braille_name;
        }

        public int getThumb_up_count() {
            return thumb_up_count;
        }

        public void setThumb_up_count(int thumb_up_count) {
            this.thumb_up_count = thumb_up_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public boolean isIs_thumb_up() {
            return is_thumb_up;
        }

        public void setIs_thumb_up(boolean is_thumb_up) {
            this.is_thumb_up = is_thumb_up;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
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

        public List<JobAdvancedCourseHourListBean> getJob_advanced_course_hour_list() {
            return job_advanced_course_hour_list;
        }

        public void setJob_advanced_course_hour_list(List<JobAdvancedCourseHourListBean> job_advanced_course_hour_list) {
            this.job_advanced_course_hour_list = job_advanced_course_hour_list;
        }


        public int getLearn_count() {
            return learn_count;
        }

        public void setLearn_count(int learn_count) {
            this.learn_count = learn_count;
        }

        public boolean isIs_reversed_order() {
            return is_reversed_order;
        }

        public void setIs_reversed_order(boolean is_reversed_order) {
            this.is_reversed_order = is_reversed_order;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public int getBroadcast_count() {
            return broadcast_count;
        }

        public void setBroadcast_count(int broadcast_count) {
            this.broadcast_count = broadcast_count;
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

        public List<CourseHourCommentListBean> getRecommend_comment_list() {
            return recommend_comment_list;
        }

        public void setRecommend_comment_list(List<CourseHourCommentListBean> recommend_comment_list) {
            this.recommend_comment_list = recommend_comment_list;
        }

        /**
         * One lesson row. Rows keep the list order they were given, and nothing here sorts them by
         * order_id, create_time or is_reversed_order.
         */
        public static class JobAdvancedCourseHourListBean {
            String course_hour_name;//课时名称
            /**
             * Set independently of course_hour_name, so the plain and braille names can differ or
             * one can be null.
             */
            String course_hour_braille_name;//点字课程名
            /**
             * An int that reads 0 until set. Nothing checks it against other ids.
             */
            int course_hour_id;//课时详情的id
            int words_count;//字数
            /**
             * Defaults to false, so an unset row reads as not yet heard.
             */
            boolean is_learned;//是否听过
            int reading_time;//阅读时长
            int order_id;
            /**
             * Kept as text with no parsing here, so its format is whatever was stored.
             */
            String create_time;

            public int getCourse_hour_id() {
                return course_hour_id;
            }

            public void setCourse_hour_id(int course_hour_id) {
                this.course_hour_id = course_hour_id;
            }

            public int getWords_count() {
                return words_count;
            }

            public void setWords_count(int words_count) {
                this.words_count = words_count;
            }

            public int getReading_time() {
                return reading_time;
            }

            public void setReading_time(int reading_time) {
                this.reading_time = reading_time;
            }

            public String getCourse_hour_name() {
                return course_hour_name;
            }

            public void setCourse_hour_name(String course_hour_name) {
                this.course_hour_name = course_hour_name;
            }

            public String getCourse_hour_braille_name() {
                return course_hour_braille_name;
            }

            public void setCourse_hour_braille_name(String course_hour_braille_name) {
                this.course_hour_braille_name = course_hour_braille_name;
            }

            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
