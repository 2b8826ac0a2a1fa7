/*
 * Holds the paid-topic page for job advancement. The outer class wraps a DataBean that pairs one
 * is_subscribe flag with a list of JobAdvancedSubjectList topics. Each topic carries ids, a name,
 * a cover address, a creation time, a test count, a fee in fen, test and payment flags, an order
 * id and the last score. Accessors read or overwrite single fields with no checks, so any range or
 * consistency between these values rests on what is stored.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * 下载职业晋级付费页面的信息
 */

public class DownloadJobAdvancedPaymentSubjectListBean  extends BaseBean{

    /**
     * Null until setData runs, so callers must null-check it before reaching the flag or topics.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{

        /**
         * Stored as a plain boolean that reads false until set. Nothing in this class checks what
         * it reflects.
         */
        boolean is_subscribe;//判断个人信息是否填写
        /**
         * Returned as the same list reference, so edits through the getter change this bean. It is
         * null until set.
         */
        List<JobAdvancedSubjectList> job_advanced_subject_list;

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public List<JobAdvancedSubjectList> getJob_advanced_subject_list() {
            return job_advanced_subject_list;
        }

        public void setJob_advanced_subject_list(List<JobAdvancedSubjectList> job_advanced_subject_list) {
            this.job_advanced_subject_list = job_advanced_subject_list;
        }

        /**
         * A static nested topic row. Its ints read 0, its strings read null and its booleans read
         * false until set.
         */
        public static class JobAdvancedSubjectList{
            /**
             * Kept as text with no date parsing here.
             */
            String create_time;//题目添加的时间
            int subject_id;//专题id
            String subject_name;//专题的名字
            /**
             * test_count may be greater than one, while test_id below is a single int, so each row
             * points to one test only.
             */
            int test_count;//总共有几次作业
            String image_url;//封面图片地址
            /**
             * An int count of fen, so 990 stands for 9.90 yuan. An unset fee reads 0.
             */
            int subject_fee;//小专题费用，单位是分
            int test_id;//作业id
            /**
             * Read together with last_score. An unanswered topic scores 0, so a real score of 0
             * can only be told apart when has_tested is true.
             */
            boolean has_tested;//是否参加过
            /**
             * Defaults to false, so a row whose flag is never set reads as unpaid.
             */
            boolean has_payed;//是否支付过
            /**
             * Defaults to 0 when never set. Nothing here links it to has_payed.
             */
            int order_id;
            /**
             * Reads 0 both before any attempt and for a zero result. Check has_tested to tell the
             * two apart.
             */
            int last_score;//最近一次得分，未答过为0


            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public boolean isHas_payed() {
                return has_payed;
            }

            public void setHas_payed(boolean has_payed) {
                this.has_payed = has_payed;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public String getSubject_name() {
                return subject_name;
            }

            public void setSubject_name(String subject_name) {
                this.subject_name = subject_name;
            }

            public int getTest_count() {
                return test_count;
            }

            public void setTest_count(int test_count) {
                this.test_count = test_count;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getSubject_fee() {
                return subject_fee;
            }

            public void setSubject_fee(int subject_fee) {
                this.subject_fee = subject_fee;
            }

            public int getTest_id() {
                return test_id;
            }

            public void setTest_id(int test_id) {
                this.test_id = test_id;
            }

            public boolean isHas_tested() {
                return has_tested;
            }

            public void setHas_tested(boolean has_tested) {
                this.has_tested = has_tested;
            }

            public int getLast_score() {
                return last_score;
            }

            public void setLast_score(int last_score) {
                this.last_score = last_score;
            }
        }
    }
}
