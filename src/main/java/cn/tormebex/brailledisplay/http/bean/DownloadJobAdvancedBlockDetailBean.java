/*
 * Holds the summary of one block: name, description, four counts and two share strings, kept in a
 * DataBean under data. Readers call getData() and then the getters, which return the stored values
 * with no totals or checks.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with a job-advanced block's summary.
 */
public class DownloadJobAdvancedBlockDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String block_name;
        private String block_description;
        /**
         * course_count, doc_count, mock_test_count and payment_test_count are separate ints, each
         * defaulting to 0 when absent. No total is derived here, so a sum must be computed by the
         * caller.
         */
        private int course_count;
        private int doc_count;
        private int mock_test_count;
        private int payment_test_count;
        /**
         * Both share strings may be null independently of the counts.
         */
        private String share_title;
        private String share_content;

        public String getBlock_name() {
            return block_name;
        }

        public void setBlock_name(String block_name) {
            this.block_name = block_name;
        }

        public String getBlock_description() {
            return block_description;
        }

        public void setBlock_description(String block_description) {
            this.block_description = block_description;
        }

        public int getCourse_count() {
            return course_count;
        }

        public void setCourse_count(int course_count) {
            this.course_count = course_count;
        }

        public int getDoc_count() {
            return doc_count;
        }

        public void setDoc_count(int doc_count) {
            this.doc_count = doc_count;
        }

        public int getMock_test_count() {
            return mock_test_count;
        }

        public void setMock_test_count(int mock_test_count) {
            this.mock_test_count = mock_test_count;
        }

        public int getPayment_test_count() {
            return payment_test_count;
        }

        public void setPayment_test_count(int payment_test_count) {
            this.payment_test_count = payment_test_count;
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
