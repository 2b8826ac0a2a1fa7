/*
 * Wraps a response whose data part splits a user's braille courses into two lists: courses in
 * progress, each tied to one current course hour, and courses not yet started, which carry only
 * course-level totals. The outer object exposes data, and DataBean holds a content-update flag and
 * the two lists. The two element classes share five field names (id, hour count, name, image,
 * content count) but not the per-hour fields. No method checks or derives anything, and each
 * accessor returns the stored reference or primitive as it is.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadUserBrailleCourseListBean extends BaseBean implements Serializable {

    /**
     * Null until set, so callers of getData must check it before they read either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data is printed through DataBean's inherited Object.toString, so the text shows a class name
     * and hash code rather than the lists or flags.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so an instance can be created on its own and holds no reference to an
     * outer bean.
     */
    public static class DataBean {

        /**
         * Stored apart from the lists, and a false value says nothing about whether either list is
         * empty.
         */
        private boolean is_received_content_update;
        /**
         * Both lists are stored and returned by reference, so a caller that adds to the list from
         * getLearning_course_list changes this object's contents. Either list may be null if it
         * was never set, and that is not the same as an empty list.
         */
        private List<LearningCourseListBean> learning_course_list;
        private List<UnlearnCourseListBean> unlearn_course_list;

        public boolean isIs_received_content_update() {
            return is_received_content_update;
        }

        public void setIs_received_content_update(boolean is_received_content_update) {
            this.is_received_content_update = is_received_content_update;
        }

        public List<LearningCourseListBean> getLearning_course_list() {
            return learning_course_list;
        }

        public void setLearning_course_list(List<LearningCourseListBean> learning_course_list) {
            this.learning_course_list = learning_course_list;
        }

        public List<UnlearnCourseListBean> getUnlearn_course_list() {
            return unlearn_course_list;
        }

        public void setUnlearn_course_list(List<UnlearnCourseListBean> unlearn_course_list) {
            this.unlearn_course_list = unlearn_course_list;
        }

        /**
         * One course in progress. The course-level fields (course_id, course_name, course_img,
         * course_hour_count, total_content_count) sit beside fields for a single hour
         * (course_hour_id, course_hour_name, course_hour_description, course_hour_content_count),
         * so one element describes both the course and its current hour.
         */
        public static class LearningCourseListBean {

            private String course_name;
            private String course_img;
            /**
             * A primitive int, so an absent value reads as 0 and cannot be told apart from a real
             * id of 0.
             */
            private int course_hour_id;
            private String course_hour_name;
            /**
             * is_tested, is_learning, is_activity_shared and remain_test_count are independent
             * values, and nothing here keeps them consistent with one another.
             */
            private boolean is_tested;
            private boolean is_learning;
            private boolean is_activity_shared;
            private int remain_test_count;
            private int course_hour_count;
            private int course_id;
            /**
             * total_content_count and course_hour_content_count are separate ints. Neither one is
             * computed from the other or from course_hour_count.
             */
            private int total_content_count;
            private int course_hour_content_count;
            private String course_hour_description;

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getCourse_img() {
                return course_img;
            }

            public void setCourse_img(String course_img) {
                this.course_img = course_img;
            }

            public String getCourse_hour_name() {
                return course_hour_name;
            }

            public void setCourse_hour_name(String course_hour_name) {
                this.course_hour_name = course_hour_name;
            }

            public int getCourse_hour_id() {
                return course_hour_id;
            }

            public void setCourse_hour_id(int course_hour_id) {
                this.course_hour_id = course_hour_id;
            }

            public boolean isIs_tested() {
                return is_tested;
            }

            public void setIs_tested(boolean is_tested) {
                this.is_tested = is_tested;
            }

            public boolean isIs_learning() {
                return is_learning;
            }

            public void setIs_learning(boolean is_learning) {
                this.is_learning = is_learning;
            }

            public boolean isIs_activity_shared() {
                return is_activity_shared;
            }

            public void setIs_activity_shared(boolean is_activity_shared) {
                this.is_activity_shared = is_activity_shared;
            }

            public int getRemain_test_count() {
                return remain_test_count;
            }

            public void setRemain_test_count(int remain_test_count) {
                this.remain_test_count = remain_test_count;
            }

            public int getCourse_hour_count() {
                return course_hour_count;
            }

            public void setCourse_hour_count(int course_hour_count) {
                this.course_hour_count = course_hour_count;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getTotal_content_count() {
                return total_content_count;
            }

            public void setTotal_content_count(int total_content_count) {
                this.total_content_count = total_content_count;
            }

            public int getCourse_hour_content_count() {
                return course_hour_content_count;
            }

            public void setCourse_hour_content_count(int course_hour_content_count) {
                this.course_hour_content_count = course_hour_content_count;
            }

            public String getCourse_hour_description() {
                return course_hour_description;
            }

            public void setCourse_hour_description(String course_hour_description) {
                this.course_hour_description = course_hour_description;
            }
        }

        /**
         * A course not yet started. It has only the five course-level fields that
         * LearningCourseListBean also has, with no hour, test or sharing fields, so code that
         * handles both lists can rely on just those five.
         */
        public static class UnlearnCourseListBean {

            private int course_id;
            private int course_hour_count;
            private String course_name;
            private String course_img;
            private int total_content_count;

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

            public String getCourse_img() {
                return course_img;
            }

            public void setCourse_img(String course_img) {
                this.course_img = course_img;
            }

            public int getTotal_content_count() {
                return total_content_count;
            }

            public void setTotal_content_count(int total_content_count) {
                this.total_content_count = total_content_count;
            }
        }
    }
}
