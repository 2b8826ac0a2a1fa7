/*
 * Models the test questions for a course hour. The outer class wraps one DataBean, whose
 * course_hour_test_list holds CourseHourTestListBean entries. Each entry has a sound URL, question
 * content, a test id, four choice arrays kept as Gson JsonArray and a right_choice string.
 * Accessors only store and return values.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.List;

public class DownloadUserBrailleCourseHourTestBean extends BaseBean implements Serializable {

    /**
     * data : {"course_hour_test_list":[{"braille_sound_url":"","choice_A":[""],"choice_B":[""],"choice_C":[""],"choice_D":[""],"right_choice":"","content":"","test_id":0}]}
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
     * DataBean has no toString override, so the test list does not show in this output.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * course_hour_test_list : [{"braille_sound_url":"","choice_A":[""],"choice_B":[""],"choice_C":[""],"choice_D":[""],"right_choice":"","content":"","test_id":0}]
         */

        private List<CourseHourTestListBean> course_hour_test_list;

        /**
         * Null, not empty, when course_hour_test_list is missing; the stored list is returned
         * without a copy.
         */
        public List<CourseHourTestListBean> getCourse_hour_test_list() {
            return course_hour_test_list;
        }

        public void setCourse_hour_test_list(List<CourseHourTestListBean> course_hour_test_list) {
            this.course_hour_test_list = course_hour_test_list;
        }

        public static class CourseHourTestListBean {
            /**
             * braille_sound_url :
             * choice_A : [""]
             * choice_B : [""]
             * choice_C : [""]
             * choice_D : [""]
             * right_choice :
             * content :
             * test_id : 0
             */

            private String braille_sound_url;
            /**
             * Each choice is a JsonArray rather than a single string, matching the sample's [""]
             * arrays; callers read each element themselves.
             */
            private JsonArray choice_A;
            private JsonArray choice_B;
            private JsonArray choice_C;
            private JsonArray choice_D;
            /**
             * right_choice is a plain String and is not checked against the four choice arrays
             * here, so a value that names no choice still passes through.
             */
            private String right_choice;
            private String content;
            /**
             * test_id reads 0 both when sent as 0 and when the key is missing.
             */
            private int test_id;

            /**
             * Returns the stored JsonArray itself, so edits to the result change this entry; the
             * other choice getters behave the same way.
             */
            public JsonArray getChoice_D() {
                return choice_D;
            }

            public void setChoice_D(JsonArray choice_D) {
                this.choice_D = choice_D;
            }

            public JsonArray getChoice_C() {
                return choice_C;
            }

            public void setChoice_C(JsonArray choice_C) {
                this.choice_C = choice_C;
            }

            public JsonArray getChoice_B() {
                return choice_B;
            }

            public void setChoice_B(JsonArray choice_B) {
                this.choice_B = choice_B;
            }

            public JsonArray getChoice_A() {
                return choice_A;
            }

            public void setChoice_A(JsonArray choice_A) {
                this.choice_A = choice_A;
            }

            public String getRight_choice() {
                return right_choice;
            }

            public void setRight_choice(String right_choice) {
                this.right_choice = right_choice;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public String getBraille_sound_url() {
                return braille_sound_url;
            }

            public void setBraille_sound_url(String braille_sound_url) {
                this.braille_sound_url = braille_sound_url;
            }
        }
    }
}
