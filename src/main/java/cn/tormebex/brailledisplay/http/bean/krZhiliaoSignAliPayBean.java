/*
 * Wraps an Alipay order reply: its DataBean holds the signed order string in sign and the order
 * number in order.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of an Alipay order: its signed order string and order number.
 */
public class krZhiliaoSignAliPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as the raw string received; nothing here checks, splits or decodes it.
         */
        private String sign;
        private String order;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

    }
}
