/*
 * Holds a result made of a comment, per-ability scores and recommended courses inside a nested
 * DataBean, with the outer class adding only that data member and a toString to BaseBean.
 * ScoreList pairs one ability name with an integer score. RecommendCourseList is a separate nested
 * class of course fields, but DataBean's recommendation list is declared with MasterCourseListBean
 * elements, so the two course types are not interchangeable in that list. All values are stored as
 * given, without checks or derived fields.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class UploadLearningAbilityTestAnswerBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean does not override toString, so data prints as its class name and hash code rather
     * than its contents, for example DataBean@1b6d3586.
     */
    @Override
    public String toString() {
        return "UploadLearningAbilityTestAnswerBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        private String comment;
        /**
         * Both lists stay null until set, and the getters return the stored list object itself, so
         * edits made through a returned list change this bean.
         */
        private List<ScoreList> score_list;
        private List<MasterCourseListBean> recommend_course_list;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<MasterCourseListBean> getRecommend_course_list() {
            return recommend_course_list;
        }

        public void setRecommend_course_list(List<MasterCourseListBean> recommend_course_list) {
            this.recommend_course_list = recommend_course_list;
        }

        public List<ScoreList> getScore_list() {
            return score_list;
        }

        public void setScore_list(List<ScoreList> score_list) {
            this.score_list = score_list;
        }

        public static class ScoreList {
            private String ability_name;
            /**
             * A score that was never set reads 0, the same as a real zero.
             */
            private int score;

            public String getAbility_name() {
                return ability_name;
            }

            public void setAbility_name(String ability_name) {
                this.ability_name = ability_name;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * The fields are private and only reachable through the accessors, and nothing ties one
         * field's value to another's.
         */
        public static class RecommendCourseList {
            private int course_fee;
            private int recommend_order;
            private String course_name;
            private int course_id;
            /**
             * Boolean getters prefix the field name with is, giving isIs_reversed_order here and
             * isHas_payed below.
             */
            private boolean is_reversed_order;
            private int course_hour_count;
            private int broadcast_count;
            private String author;
            private boolean has_payed;
            /**
             * Kept as a raw int, so whatever categories its values mark are not checked here.
             */
            private int master_or_advanced_job_course;
            private int payment_count;
            /**
             * total_course_hour and course_hour_count are independent fields, and no code here
             * keeps them consistent.
             */
            private int total_course_hour;
            private String course_img;

            public int getTotal_course_hour() {
                return total_course_hour;
            }

            public void setTotal_course_hour(int total_course_hour) {
                this.total_course_hour = total_course_hour;
            }

            public int getPayment_count() {
                return payment_count;
            }

            public void setPayment_count(int payment_count) {
                this.payment_count = payment_count;
            }

            public int getMaster_or_advanced_job_course() {
                return master_or_advanced_job_course;
            }

            public void setMaster_or_advanced_job_course(int master_or_advanced_job_course) {
                this.master_or_advanced_job_course = master_or_advanced_job_course;
            }

            public String getCourse_img() {
                return course_img;
            }

            public void setCourse_img(String course_img) {
                this.course_img = course_img;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public boolean isHas_payed() {
                return has_payed;
            }

            public void setHas_payed(boolean has_payed) {
                this.has_payed = has_payed;
            }

            public int getBroadcast_count() {
                return broadcast_count;
            }

            public void setBroadcast_count(int broadcast_count) {
                this.broadcast_count = broadcast_count;
            }

            public int getCourse_hour_count() {
                return course_hour_count;
            }

            public void setCourse_hour_count(int course_hour_count) {
                this.course_hour_count = course_hour_count;
            }

            public boolean isIs_reversed_order() {
                return is_reversed_order;
            }

            public void setIs_reversed_order(boolean is_reversed_order) {
                this.is_reversed_order = is_reversed_order;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public int getRecommend_order() {
                return recommend_order;
            }

            public void setRecommend_order(int recommend_order) {
                this.recommend_order = recommend_order;
            }

            public int getCourse_fee() {
                return course_fee;
            }

            public void setCourse_fee(int course_fee) {
                this.course_fee = course_fee;
            }
        }
    }
}
