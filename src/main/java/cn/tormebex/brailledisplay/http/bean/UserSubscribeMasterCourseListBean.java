/*
 * Wraps the subscribed-course reply: getData gives a DataBean whose learned_course_list holds
 * LearnedCourseList entries, each with a name, an author, an image link, an hour count and a test
 * count.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the courses the user subscribed to.
 */
public class UserSubscribeMasterCourseListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set, so a missing list is different from an empty one; callers that iterate
         * it should check for null first.
         */
        private List<LearnedCourseList> learned_course_list;

        public List<LearnedCourseList> getLearned_course_list() {
            return learned_course_list;
        }

        public void setLearned_course_list(List<LearnedCourseList> learned_course_list) {
            this.learned_course_list = learned_course_list;
        }

        /**
         * Unlike the course list beans, it has no course_id or payment fields and does not
         * implement Serializable, so it cannot be passed around through Java serialization the way
         * they can.
         */
        public static class LearnedCourseList {

            private String course_name;
            private String author_name;
            private String course_img_url;
            private int course_hour_count;
            /**
             * test_count and course_hour_count are separate ints with no relation checked here;
             * both read 0 when unset.
             */
            private int test_count;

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

            public String getCourse_img_url() {
                return course_img_url;
            }

            public void setCourse_img_url(String course_img_url) {
                this.course_img_url = course_img_url;
            }

            public int getCourse_hour_count() {
                return course_hour_count;
            }

            public void setCourse_hour_count(int course_hour_count) {
                this.course_hour_count = course_hour_count;
            }

            public int getTest_count() {
                return test_count;
            }

            public void setTest_count(int test_count) {
                this.test_count = test_count;
            }

        }
    }
}
