/*
 * Maps a reply whose data holds recommend_course_list, a list of MasterCourseListBean.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the recommended (or the new) courses.
 */
public class DownloadUserRecommendCourseListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned by reference with no copy. It stays null until set, so callers must guard
         * before iterating.
         */
        private List<MasterCourseListBean> recommend_course_list;

        public List<MasterCourseListBean> getRecommend_course_list() {
            return recommend_course_list;
        }

        public void setRecommend_course_list(List<MasterCourseListBean> recommend_course_list) {
            this.recommend_course_list = recommend_course_list;
        }

    }
}
