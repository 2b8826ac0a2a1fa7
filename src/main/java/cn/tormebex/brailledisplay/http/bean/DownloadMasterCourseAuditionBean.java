/*
 * Holds one course's summary fields (author and course names, counts, an image URL, share title
 * and content) plus a list of AuditionCourseHourBean entries, all inside DataBean under the outer
 * class's data field. DataBean also nests MasterCourseHourList, a static class with per-hour
 * fields: an id, a reading time, a name, an audio URL, a learned flag and a word count. Every
 * accessor only stores or returns its field, with no checks and no copying.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadMasterCourseAuditionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be built without an outer instance. Its fields
     * carry no access modifier, which lets same-package code bypass the accessors.
     */
    public static class DataBean{
        String author_name;
        String course_name;
        /**
         * course_hour_count and learned_course_number are independent ints. Nothing here keeps the
         * learned number at or below the hour count, and each reads 0 until set.
         */
        int course_hour_count;
        String course_img_url;
        int course_id;
        String share_title;
        String share_content;
        int learned_course_number;
        /**
         * The getter and setter below hand back and store this exact list reference, so no copy
         * shields it from outside edits. A bean that never received a list returns null.
         */
        List<AuditionCourseHourBean> master_course_hour_list;

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getCourse_hour_count() {
            return course_hour_count;
        }

        public void setCourse_hour_count(int course_hour_count) {
            this.course_hour_count = course_hour_count;
        }

        public String getCourse_img_url() {
            return course_img_url;
        }

        public void setCourse_img_url(String course_img_url) {
            this.course_img_url = course_img_url;
        }

        public int getLearned_course_number() {
            return learned_course_number;
        }

        public void setLearned_course_number(int learned_course_number) {
            this.learned_course_number = learned_course_number;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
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

        public List<AuditionCourseHourBean> getMaster_course_hour_list() {
            return master_course_hour_list;
        }

        public void setMaster_course_hour_list(List<AuditionCourseHourBean > master_course_hour_list) {
            this.master_course_hour_list = master_course_hour_list;
        }

        /**
         * Static, so it can be created without a DataBean. It holds only ints, Strings and a
         * boolean, and anything never set reads as 0, null or false.
         */
        public static class MasterCourseHourList{
            int course_hour_id;
            /**
             * reading_time and words_count are raw ints. This class gives them no unit or range
             * and does not derive one from the other.
             */
            int reading_time;
            String course_hour_name;
            String audio_url;
            boolean is_learned;
            int words_count;

            public int getWords_count() {
                return words_count;
            }

            public void setWords_count(int words_count) {
                this.words_count = words_count;
            }

            public int getCourse_hour_id() {
                return course_hour_id;
            }

            public void setCourse_hour_id(int course_hour_id) {
                this.course_hour_id = course_hour_id;
            }

            public int getReading_time() {
                return reading_time;
            }

            public void setReading_time(int reading_time) {
                this.reading_time = reading_time;
            }

            public String getAudio_url() {
                return audio_url;
            }

            public void setAudio_url(String audio_url) {
                this.audio_url = audio_url;
            }

            public String getCourse_hour_name() {
                return course_hour_name;
            }

            public void setCourse_hour_name(String course_hour_name) {
                this.course_hour_name = course_hour_name;
            }

            /**
             * Under JavaBeans naming, the getter isIs_learned and the setter setIs_learned both
             * map to the property name is_learned, the same as the field.
             */
            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }
        }
    }
}
