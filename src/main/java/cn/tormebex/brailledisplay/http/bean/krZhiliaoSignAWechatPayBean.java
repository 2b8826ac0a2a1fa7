/*
 * Wraps a WeChat order reply: its DataBean holds the prepay id and the order number, both as
 * strings.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a WeChat order: its prepay id and order number.
 */
public class krZhiliaoSignAWechatPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String prepay_id;
        /**
         * A String, so an order number keeps any leading zeros or letters exactly; it reads null
         * until set.
         */
        private String order;

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

    }
}
