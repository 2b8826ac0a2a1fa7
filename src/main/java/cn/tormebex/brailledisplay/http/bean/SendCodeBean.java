/*
 * Wraps the verification code reply: data holds the code text and an is_inviting flag, read
 * through getData and the DataBean getters.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a verification code request.
 */
public class SendCodeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String code;
        /**
         * A primitive, so an unset flag reads as false.
         */
        private boolean is_inviting;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isIs_inviting() {
            return is_inviting;
        }

        public void setIs_inviting(boolean is_inviting) {
            this.is_inviting = is_inviting;
        }

    }
}
