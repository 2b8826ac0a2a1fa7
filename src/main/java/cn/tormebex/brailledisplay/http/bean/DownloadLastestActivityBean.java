/*
 * Holds a payload of one review_course_id number and a list of ActivityList entries, each made of
 * text fields and int codes. The outer class adds a single data field on top of BaseBean, DataBean
 * groups the id with the list, and ActivityList sits inside DataBean as an inner, non-static
 * class, so each entry belongs to an enclosing DataBean instance. No method checks or converts a
 * value: whatever a setter receives, the matching getter returns.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadLastestActivityBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int review_course_id;
        /**
         * The getter and setter pass this list reference through unchanged, so a caller that edits
         * the returned list edits the bean's own list. It stays null until set.
         */
        private List<ActivityList> activity_list;

        public int getReview_course_id() {
            return review_course_id;
        }

        public void setReview_course_id(int review_course_id) {
            this.review_course_id = review_course_id;
        }

        public List<ActivityList> getActivity_list() {
            return activity_list;
        }

        public void setActivity_list(List<ActivityList> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * Because this is a non-static inner class, an ActivityList can only be created from a
         * DataBean instance, as in dataBean.new ActivityList(). Its fields are package-private, so
         * code in this package can also read or write them directly.
         */
        public class ActivityList{
            String activity_name;
            String activity_description;
            String start_live_time;
            /**
             * is_author, activity_type and activity_status are plain ints with no range check
             * here, and an entry that never received a value reads 0.
             */
            int is_author;
            int activity_type;
            int live_id;
            int activity_status;

            public String getStart_live_time() {
                return start_live_time;
            }

            public void setStart_live_time(String start_live_time) {
                this.start_live_time = start_live_time;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(int activity_status) {
                this.activity_status = activity_status;
            }

            public int getLive_id() {
                return live_id;
            }

            public void setLive_id(int live_id) {
                this.live_id = live_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public int getIs_author() {
                return is_author;
            }

            public void setIs_author(int is_author) {
                this.is_author = is_author;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public String getActivity_description() {
                return activity_description;
            }

            public void setActivity_description(String activity_description) {
                this.activity_description = activity_description;
            }
        }
    }
}
