/*
 * Models the contents of one course hour. The outer class wraps one DataBean, whose
 * course_hour_content_list holds CourseHourContentListBean entries with text, a sound URL, an id
 * and a braille_display array. Values are only stored and returned.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

import java.io.Serializable;
import java.util.List;

public class DownloadUserBrailleCourseHourContentBean extends BaseBean implements Serializable {


    /**
     * data : {"course_hour_content_list":[{"content":"","braille_sound_url":"","content_id":0,"braille_display":[]}]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints DataBean through Object's default toString, so only a class name and hash appear.
     */
    @Override
    public String toString() {
        return "DownloadUserBrailleCourseHourContentBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Null, not empty, when the key is missing from the input.
         */
        private List<CourseHourContentListBean> course_hour_content_list;

        public List<CourseHourContentListBean> getCourse_hour_content_list() {
            return course_hour_content_list;
        }

        public void setCourse_hour_content_list(List<CourseHourContentListBean> course_hour_content_list) {
            this.course_hour_content_list = course_hour_content_list;
        }

        public static class CourseHourContentListBean {
            /**
             * content :
             * braille_sound_url :
             * content_id : 0
             * braille_display : []
             */

            private String content;
            private String braille_sound_url;
            private int content_id;
            /**
             * braille_display stays a Gson JsonArray because the sample gives it only as an empty
             * array with no element type; callers read elements themselves, e.g. get(0) for the
             * first.
             */
            private JsonArray braille_display;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getBraille_sound_url() {
                return braille_sound_url;
            }

            public void setBraille_sound_url(String braille_sound_url) {
                this.braille_sound_url = braille_sound_url;
            }

            public int getContent_id() {
                return content_id;
            }

            public void setContent_id(int content_id) {
                this.content_id = content_id;
            }

            /**
             * Returns the JsonArray itself, so calling add or remove on the result changes this
             * entry.
             */
            public JsonArray getBraille_display() {
                return braille_display;
            }

            public void setBraille_display(JsonArray braille_display) {
                this.braille_display = braille_display;
            }
        }
    }
}
