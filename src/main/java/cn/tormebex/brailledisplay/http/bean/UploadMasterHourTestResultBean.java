/*
 * Wraps the reply to a master course test upload, whose DataBean carries only the test id.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a master course test result upload.
 */
public class UploadMasterHourTestResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 until set, the same as a real id of 0.
         */
        private int test_id;

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
        }

    }
}
