/*
 * Holds a page of lesson comments. The outer class wraps a DataBean that pairs an author flag with
 * a list of CourseHourCommentListBean entries. The accessors read or overwrite these two fields
 * directly.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载大师课课时评论列表
 */

public class DownloadJobAdvancedCourseHourCommentListBean extends BaseBean {
    /**
     * Null until setData runs, so callers check it before reading the flag or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Prints its fixed label and data. DataBean has no toString of its own, so the nested part
     * shows Object's default class-and-hash form, or "null" when unset.
     */
    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        /**
         * Defaults to false, so unless it is set it reads as not the author.
         */
        boolean is_author;//是否作者

        /**
         * Returned as the same list reference, so edits through the getter change this bean. It is
         * null until set.
         */
        List<CourseHourCommentListBean> job_advanced_course_hour_comment_list;//大师课课时评论列表

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
        }

        public List<CourseHourCommentListBean> getJob_advanced_course_hour_comment_list() {
            return job_advanced_course_hour_comment_list;
        }

        public void setJob_advanced_course_hour_comment_list(List<CourseHourCommentListBean> job_advanced_course_hour_comment_list) {
            this.job_advanced_course_hour_comment_list = job_advanced_course_hour_comment_list;
        }

    }
}
