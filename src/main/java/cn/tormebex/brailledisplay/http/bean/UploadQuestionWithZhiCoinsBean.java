/*
 * Wraps the reply to asking a question: its DataBean holds the question_id returned for it.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of asking a question.
 */
public class UploadQuestionWithZhiCoinsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 when unset, which is the value an int field holds on creation.
         */
        private int question_id;

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

    }
}
