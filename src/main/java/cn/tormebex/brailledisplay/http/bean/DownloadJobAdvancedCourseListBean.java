/*
 * Holds the list shown on a job-advancement course page. The outer class wraps a DataBean whose
 * only field is a list of JobAdvancedCourseListBean rows. Each row gives a course's name, author,
 * id, two lesson counts, ordering and learned flags, a fee and a payment flag. Its accessors read
 * or overwrite these values directly.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载大师课主页面列表信息
 */

public class DownloadJobAdvancedCourseListBean extends BaseBean {

    /**
     * Null until setData runs, so callers must check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Joins a fixed label with data. DataBean has no toString override, so the list itself is not
     * printed, only Object's default form or "null".
     */
    @Override
    public String toString() {
        return "DownloadJobAdvancedCourseListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Returned as the same reference, not a copy. It is null until set.
         */
        List<JobAdvancedCourseListBean> job_advanced_course_list;

        public List<JobAdvancedCourseListBean> getJob_advanced_course_list() {
            return job_advanced_course_list;
        }

        public void setJob_advanced_course_list(List<JobAdvancedCourseListBean> job_advanced_course_list) {
            this.job_advanced_course_list = job_advanced_course_list;
        }

        /**
         * A static nested row with package-private fields. Its ints read 0 and its booleans read
         * false until set.
         */
        public static class JobAdvancedCourseListBean {
            String course_name;//课程名称
            /**
             * course_hour_count and total_course_hour are two separate ints. Nothing here relates
             * them, so each is set on its own.
             */
            int course_hour_count;//总共几课
            String author_name;//作者名字
            int course_id;//课程id
            /**
             * Defaults to false, so a row whose flag is never set keeps ascending order.
             */
            boolean is_reversed_order;//是否倒序，true为逆序，false(默认）为顺序
            boolean is_learned;//是否听过
            int total_course_hour;//总课时
            /**
             * An int count of fen, so 1999 stands for 19.99 yuan. An int keeps the amount exact,
             * and an unset fee reads 0.
             */
            int course_fee;//课程费用，单位是分
            /**
             * Defaults to false, so a row whose flag is never set reads as unpaid whatever
             * course_fee holds.
             */
            boolean has_payed;//是否已经支付课程费用


            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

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

            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public void setAuthor_name(String author_name) {
                this.author_name = author_name;
            }

            public boolean isIs_reversed_order() {
                return is_reversed_order;
            }

            public void setIs_reversed_order(boolean is_reversed_order) {
                this.is_reversed_order = is_reversed_order;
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

            public boolean isHas_payed() {
                return has_payed;
            }

            public void setHas_payed(boolean has_payed) {
                this.has_payed = has_payed;
            }
        }
    }
}
