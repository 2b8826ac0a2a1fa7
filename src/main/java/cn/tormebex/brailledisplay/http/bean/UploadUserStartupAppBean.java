/*
 * Wraps the start-up report reply, whose DataBean has one flag, is_receiving_coupon.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of the start-up report.
 */
public class UploadUserStartupAppBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive boolean, so it reads false until set and a missing value cannot be told
         * apart from a real false.
         */
        private boolean is_receiving_coupon;

        public boolean isIs_receiving_coupon() {
            return is_receiving_coupon;
        }

        public void setIs_receiving_coupon(boolean is_receiving_coupon) {
            this.is_receiving_coupon = is_receiving_coupon;
        }

    }
}
