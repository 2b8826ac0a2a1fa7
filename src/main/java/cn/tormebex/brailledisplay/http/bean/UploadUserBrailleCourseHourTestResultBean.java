/*
 * Wraps the reply to a braille hour test upload: its DataBean gives the test id and whether this
 * counts as a first pass.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a braille hour test result upload.
 */
public class UploadUserBrailleCourseHourTestResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int test_id;
        /**
         * A primitive boolean that reads false when unset; it is stored apart from test_id, which
         * reads 0 when unset.
         */
        private boolean is_first_passed;

        public int getTest_id() {
            return test_id;
        }

        public void setTest_id(int test_id) {
            this.test_id = test_id;
        }

        public boolean isIs_first_passed() {
            return is_first_passed;
        }

        public void setIs_first_passed(boolean is_first_passed) {
            this.is_first_passed = is_first_passed;
        }

    }
}
