/*
 * Wraps the test upload reply: its DataBean carries the test id and two strings, a share title and
 * share content, all read through getData.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a paid test result upload.
 */
public class UploadJobAdvancedCourseHourTestResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so 0 is what reads back when the reply left it unset.
         */
        private int test_id;
        /**
         * Both share strings are null until set, so callers that show them must allow for null.
         */
        private String share_title;
        private String share_content;

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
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

    }
}
