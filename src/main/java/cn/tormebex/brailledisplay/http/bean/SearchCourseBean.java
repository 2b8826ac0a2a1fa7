/*
 * Holds grouped search results under BaseBean. One nested DataBean keeps five lists: documents,
 * subjects, question-and-answer entries and two course lists. The outer class and DataBean are
 * Serializable. The lists are stored by reference, so a caller that changes a returned list also
 * changes the bean's contents. A list that is never set stays null rather than empty, so callers
 * must check each one before iterating.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class SearchCourseBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints data by concatenation. DataBean does not override toString, so the output shows its
     * class name and hash rather than the list contents.
     */
    @Override
    public String toString() {
        return "Braille2ChineseBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {
        List<SearchDocListBean> doc_list;
        List<SubJectListBean> subject_list;
        /**
         * The element type is the nested QuestionAndAnswer class declared below.
         */
        List<QuestionAndAnswer> question_and_answer_list;
        /**
         * job_advanced_block_list and master_course_list share the SearchCourseListBean element
         * type, so only the list an item sits in tells which group it belongs to.
         */
        List<SearchCourseListBean> job_advanced_block_list;
        List<SearchCourseListBean> master_course_list;

        public List<SearchDocListBean> getDoc_list() {
            return doc_list;
        }

        public void setDoc_list(List<SearchDocListBean> doc_list) {
            this.doc_list = doc_list;
        }

        public List<SubJectListBean> getSubject_list() {
            return subject_list;
        }

        public void setSubject_list(List<SubJectListBean> subject_list) {
            this.subject_list = subject_list;
        }

        public List<QuestionAndAnswer> getQuestion_and_answer_list() {
            return question_and_answer_list;
        }

        public void setQuestion_and_answer_list(List<QuestionAndAnswer> question_and_answer_list) {
            this.question_and_answer_list = question_and_answer_list;
        }

        public List<SearchCourseListBean> getJob_advanced_block_list() {
            return job_advanced_block_list;
        }

        public void setJob_advanced_block_list(List<SearchCourseListBean> job_advanced_block_list) {
            this.job_advanced_block_list = job_advanced_block_list;
        }

        public List<SearchCourseListBean> getMaster_course_list() {
            return master_course_list;
        }

        public void setMaster_course_list(List<SearchCourseListBean> master_course_list) {
            this.master_course_list = master_course_list;
        }

        /**
         * Static nested inside DataBean and Serializable, so it can be stored in the Serializable
         * DataBean's lists. It pairs a question text with an int id that defaults to 0.
         */
        public static class QuestionAndAnswer implements Serializable {
            String question;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            int question_id;
        }


    }
}
