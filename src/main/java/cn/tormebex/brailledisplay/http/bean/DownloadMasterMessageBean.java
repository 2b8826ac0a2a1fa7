/*
 * Holds message data in DataBean under the outer data field: an is_master flag, comment and
 * thumb-up counts, and a list of MessageList entries. Each MessageList entry pairs a message text
 * and creation time with int codes, a reversed-order flag, and the ids of the course and course
 * hour it refers to. All access goes through plain getters and setters that neither check nor copy
 * values.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadMasterMessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Produces data=null without a payload. Otherwise it produces DataBean's inherited
     * Object.toString text, so the counts and messages are not shown.
     */
    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean{
        boolean is_master;
        /**
         * comment_count and thumb_up_count are stored separately from message_list and are not
         * recomputed from it, so the list's size need not match either count.
         */
        int comment_count;
        int thumb_up_count;
        List<MessageList> message_list;

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getThumb_up_count() {
            return thumb_up_count;
        }

        public void setThumb_up_count(int thumb_up_count) {
            this.thumb_up_count = thumb_up_count;
        }

        public boolean isIs_master() {
            return is_master;
        }

        public void setIs_master(boolean is_master) {
            this.is_master = is_master;
        }

        public List<MessageList> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageList> message_list) {
            this.message_list = message_list;
        }

        /**
         * Static nested class with package-private fields. message_type and course_type are raw
         * ints with no range check, and they read 0 when unset.
         */
        public static class MessageList{
            int message_type;
            int course_type;
            String create_time;
            /**
             * Each message carries its own is_reversed_order, independent of every other entry's.
             * This class only stores the flag and applies it to nothing.
             */
            boolean is_reversed_order;
            /**
             * course_hour_id and course_id read 0 when unset, so these fields alone cannot tell a
             * message with no course reference from one that points at id 0.
             */
            int course_hour_id;
            int course_id;
            String message_content;

            public int getCourse_hour_id() {
                return course_hour_id;
            }

            public void setCourse_hour_id(int course_hour_id) {
                this.course_hour_id = course_hour_id;
            }

            public String getMessage_content() {
                return message_content;
            }

            public void setMessage_content(String message_content) {
                this.message_content = message_content;
            }

            public int getCourse_type() {
                return course_type;
            }

            public void setCourse_type(int course_type) {
                this.course_type = course_type;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_reversed_order() {
                return is_reversed_order;
            }

            public void setIs_reversed_order(boolean is_reversed_order) {
                this.is_reversed_order = is_reversed_order;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getMessage_type() {
                return message_type;
            }

            public void setMessage_type(int message_type) {
                this.message_type = message_type;
            }
        }

    }

}
