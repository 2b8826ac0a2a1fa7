/*
 * Models a course's list of hours. The outer class wraps one DataBean holding the course name, an
 * already_learned_count and a course_hour_list of CourseHourListBean entries. Each entry carries
 * the hour's name, id, description, content count and remaining test count, plus four flags:
 * tested, activity shared, learned and locked. Values are stored and returned as given, with
 * nothing derived.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadUserBrailleCourseHourListBean extends BaseBean implements Serializable {

    /**
     * data : {"already_learned_count":0,"course_hour_list":[{"course_hour_name":"","course_hour_id":0,"is_tested":true,"is_activity_shared":true,"remain_test_count":0,"is_learned":true,"is_locked":true,"course_hour_description":"","course_hour_content_count":0}]}
     */

    private DataBean data;

    /**
     * Returns null until data is set or supplied.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints DataBean through Object's default toString, so the hours don't appear in the output.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * already_learned_count : 0
         * course_hour_list : [{"course_hour_name":"","course_hour_id":0,"is_tested":true,"is_activity_shared":true,"remain_test_count":0,"is_learned":true,"is_locked":true,"course_hour_description":"","course_hour_content_count":0}]
         */

        int already_learned_count;
        /**
         * course_name is absent from the sample JSON above; it is filled only when the input
         * carries that key and stays null otherwise.
         */
        private String course_name;
        /**
         * Null, not empty, when course_hour_list is missing.
         */
        private List<CourseHourListBean> course_hour_list;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        /**
         * Returns already_learned_count as sent; it is not counted from the is_learned flags in
         * course_hour_list, so the two can disagree, e.g. 2 here with 3 entries marked learned.
         */
        public int getAlready_learned_count() {
            return already_learned_count;
        }

        public void setAlready_learned_count(int already_learned_count) {
            this.already_learned_count = already_learned_count;
        }

        public List<CourseHourListBean> getCourse_hour_list() {
            return course_hour_list;
        }

        public void setCourse_hour_list(List<CourseHourListBean> course_hour_list) {
            this.course_hour_list = course_hour_list;
        }

        /**
         * One course hour; every field is private and reached only through its accessors.
         */
        public static class CourseHourListBean {
            /**
             * course_hour_name :
             * course_hour_id : 0
             * is_tested : true
             * is_activity_shared : true
             * remain_test_count : 0
             * is_learned : true
             * is_locked : true
             * course_hour_description :
             * course_hour_content_count : 0
             */

            private String course_hour_name;
            private int course_hour_id;
            private boolean is_tested;
            private boolean is_activity_shared;
            /**
             * remain_test_count is an int with no lower bound applied here, so a negative input
             * value passes through.
             */
            private int remain_test_count;
            private boolean is_learned;
            /**
             * Each boolean flag reads false when its key is missing, although the sample shows
             * true for all four.
             */
            private boolean is_locked;
            private String course_hour_description;
            /**
             * course_hour_content_count is stored as sent and is not compared with any content
             * list.
             */
            private int course_hour_content_count;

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

            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }

            public boolean isIs_locked() {
                return is_locked;
            }

            public void setIs_locked(boolean is_locked) {
                this.is_locked = is_locked;
            }

            public String getCourse_hour_description() {
                return course_hour_description;
            }

            public void setCourse_hour_description(String course_hour_description) {
                this.course_hour_description = course_hour_description;
            }

            public int getCourse_hour_content_count() {
                return course_hour_content_count;
            }

            public void setCourse_hour_content_count(int course_hour_content_count) {
                this.course_hour_content_count = course_hour_content_count;
            }
        }
    }
}
