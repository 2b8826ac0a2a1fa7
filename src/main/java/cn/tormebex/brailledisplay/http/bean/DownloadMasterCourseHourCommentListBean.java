/*
 * Wraps a list of CourseHourCommentListBean entries and an is_author flag in DataBean under the
 * outer data field, with accessors that only store and return.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadMasterCourseHourCommentListBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gives data=null when unset. Otherwise it gives DataBean's default Object.toString output,
     * because DataBean defines no toString of its own.
     */
    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean{
        boolean is_author;
        /**
         * The list reference is stored and returned as is, and it is null until set.
         */
        List<CourseHourCommentListBean> master_course_hour_comment_list;

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
        }

        public List<CourseHourCommentListBean> getMaster_course_hour_comment_list() {
            return master_course_hour_comment_list;
        }

        public void setMaster_course_hour_comment_list(List<CourseHourCommentListBean> master_course_hour_comment_list) {
            this.master_course_hour_comment_list = master_course_hour_comment_list;
        }
    }

}
