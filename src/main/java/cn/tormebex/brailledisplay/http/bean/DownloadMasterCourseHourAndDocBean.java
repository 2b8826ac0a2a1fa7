/*
 * Carries a course's detail fields together with four lists (documents, course hours, recommended
 * comments and tests) inside DataBean under the outer class's data field. DataBean mixes course
 * information, such as name, counts, fee, author, share texts and descriptive texts, with per-user
 * flags such as is_thumb_up, is_author and is_subscribe. Two nested static classes,
 * MasterCourseTestList and MasterCourseHourList, describe list entries and are both Serializable.
 * Every accessor stores or returns its field exactly as given, with no checks or copying.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadMasterCourseHourAndDocBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static and, unlike its two nested entry classes, does not implement
     * Serializable. All of its fields are package-private, so same-package code can read or change
     * them without the accessors.
     */
    public static class DataBean{
        String username;
        int course_id;
        String course_name;
        int course_hour_count;
        int thumb_up_count;
        String course_img_url;
        String create_time;
        /**
         * is_reversed_order is only stored. This class does not reorder master_course_hour_list or
         * any other list when the flag is true, so each list keeps the order in which it was set.
         */
        boolean is_reversed_order;
        int learned_course_number;
        int share_count;
        String share_title;
        String share_content;
        String master_brief;
        String what_will_you_achieve;
        String who_can_learn;
        /**
         * is_thumb_up and is_author are kept apart from thumb_up_count. Setting the flag does not
         * change the count, so a caller that toggles one has to update the other itself.
         */
        boolean is_thumb_up;
        boolean is_author;
        /**
         * Each of these lists stays null until set and is shared by reference with whoever passed
         * it in or fetched it, so an edit made through a getter's result changes the bean.
         */
        List<DocListBean> doc_list;
        List<MasterCourseHourList> master_course_hour_list;
        List<CourseHourCommentListBean> recommend_comment_list;
        /**
         * total_course_hour sits beside course_hour_count and learned_course_number with no link
         * between them. None is computed from another here, and a missing value reads 0.
         */
        int total_course_hour;
        int course_fee;
        int payment_count;
        String author_name;
        int block_id;
        int broadcast_count;
        boolean is_subscribe;
        /**
         * Each test entry carries its own fee and has_payed flag, separate from the course-level
         * course_fee above. Setting one does not affect the other.
         */
        List<MasterCourseTestList> master_course_test_list;

        public String getWho_can_learn() {
            return who_can_learn;
        }

        public void setWho_can_learn(String who_can_learn) {
            this.who_can_learn = who_can_learn;
        }

        public String getWhat_will_you_achieve() {
            return what_will_you_achieve;
        }

        public void setWhat_will_you_achieve(String what_will_you_achieve) {
            this.what_will_you_achieve = what_will_you_achieve;
        }

        public String getMaster_brief() {
            return master_brief;
        }

        public void setMaster_brief(String master_brief) {
            this.master_brief = master_brief;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public int getThumb_up_count() {
            return thumb_up_count;
        }

        public void setThumb_up_count(int thumb_up_count) {
            this.thumb_up_count = thumb_up_count;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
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

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public boolean isIs_thumb_up() {
            return is_thumb_up;
        }

        public void setIs_thumb_up(boolean is_thumb_up) {
            this.is_thumb_up = is_thumb_up;
        }

        /**
         * Under JavaBeans naming the isIs_ prefix yields the property is_reversed_order for this
         * pair. The same holds for isIs_thumb_up, isIs_author and isIs_subscribe, so each property
         * name matches its field.
         */
        public boolean isIs_reversed_order() {
            return is_reversed_order;
        }

        public void setIs_reversed_order(boolean is_reversed_order) {
            this.is_reversed_order = is_reversed_order;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
        }

        public int getTotal_course_hour() {
            return total_course_hour;
        }

        public void setTotal_course_hour(int total_course_hour) {
            this.total_course_hour = total_course_hour;
        }

        public int getCourse_fee() {
            return course_fee;
        }

        public void setCourse_fee(int course_fee) {
            this.course_fee = course_fee;
        }

        public int getPayment_count() {
            return payment_count;
        }

        public void setPayment_count(int payment_count) {
            this.payment_count = payment_count;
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

        public List<DocListBean> getDoc_list() {
            return doc_list;
        }

        public void setDoc_list(List<DocListBean> doc_list) {
            this.doc_list = doc_list;
        }

        public List<MasterCourseHourList> getMaster_course_hour_list() {
            return master_course_hour_list;
        }

        public void setMaster_course_hour_list(List<MasterCourseHourList> master_course_hour_list) {
            this.master_course_hour_list = master_course_hour_list;
        }

        public List<CourseHourCommentListBean> getRecommend_comment_list() {
            return recommend_comment_list;
        }

        public void setRecommend_comment_list(List<CourseHourCommentListBean> recommend_comment_list) {
            this.recommend_comment_list = recommend_comment_list;
        }

        public int getBlock_id() {
            return block_id;
        }

        public void setBlock_id(int block_id) {
            this.block_id = block_id;
        }

        public int getBroadcast_count() {
            return broadcast_count;
        }

        public void setBroadcast_count(int broadcast_count) {
            this.broadcast_count = broadcast_count;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public List<MasterCourseTestList> getMaster_course_test_list() {
            return master_course_test_list;
        }

        public void setMaster_course_test_list(List<MasterCourseTestList> master_course_test_list) {
            this.master_course_test_list = master_course_test_list;
        }

        /**
         * Static and Serializable, and it holds only ints, a String and a boolean. An entry can
         * therefore go through Java serialization on its own, without the enclosing DataBean.
         */
        public static class MasterCourseTestList implements Serializable {
            int test_id;
            String test_name;
            /**
             * has_payed and fee are independent. An entry with has_payed true still reports its
             * fee, and nothing here sets has_payed because fee is 0. Under JavaBeans naming,
             * isHas_payed and setHas_payed expose the property has_payed.
             */
            boolean has_payed;
            int fee;
            /**
             * test_count is a plain int. This class holds no item list to compare it with, so its
             * value is whatever was set, or 0.
             */
            int test_count;

            public int getTest_count() {
                return test_count;
            }

            public void setTest_count(int test_count) {
                this.test_count = test_count;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public String getTest_name() {
                return test_name;
            }

            public void setTest_name(String test_name) {
                this.test_name = test_name;
            }

            public boolean isHas_payed() {
                return has_payed;
            }

            public void setHas_payed(boolean has_payed) {
                this.has_payed = has_payed;
            }

            public int getFee() {
                return fee;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }
        }

        /**
         * Serializable like MasterCourseTestList. It shares the field names course_hour_id,
         * reading_time, is_learned and words_count with the hour class nested in
         * DownloadMasterCourseAuditionBean, but the two are separate types and do not convert into
         * each other.
         */
        public static class MasterCourseHourList implements Serializable{
            int course_hour_id;
            String course_hour_name;
            String create_time;
            /**
             * order_id is stored as given. The class neither sorts entries by it nor relates it to
             * the is_reversed_order flag in DataBean.
             */
            int order_id;
            int reading_time;
            /**
             * The per-entry is_learned is not tallied into DataBean's learned_course_number. The
             * two are set independently, so a count of true flags need not equal that number.
             */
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

            public String getCourse_hour_name() {
                return course_hour_name;
            }

            public void setCourse_hour_name(String course_hour_name) {
                this.course_hour_name = course_hour_name;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public boolean isIs_learned() {
                return is_learned;
            }

            public void setIs_learned(boolean is_learned) {
                this.is_learned = is_learned;
            }
        }
    }
}
