/*
 * Wraps a response whose data part is a list of a user's orders. Each order has an id, a shipping
 * number, a goods title and image, a fee, a price text and a received flag. The outer class holds
 * the data reference and prints it in toString, and the nested classes are plain holders with no
 * logic.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadUserOrderListBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownloadUserOrderListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Stored and returned by reference, and null if it was never set.
         */
        List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderListBean {

            int order_id;
            /**
             * Kept as a String, so any leading zeros or letters in the number are kept.
             */
            String express_number;
            String goods_title;
            /**
             * Stored as a float, which keeps about seven significant digits and holds a value such
             * as 19.9 as the nearest binary fraction, so display code has to round.
             * price_description is a separate text and is not derived from this number.
             */
            float order_fee;
            boolean is_received_goods;
            String goods_image;
            String price_description;

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getPrice_description() {
                return price_description;
            }

            public void setPrice_description(String price_description) {
                this.price_description = price_description;
            }

            public String getExpress_number() {
                return express_number;
            }

            public void setExpress_number(String express_number) {
                this.express_number = express_number;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public float getOrder_fee() {
                return order_fee;
            }

            public void setOrder_fee(float order_fee) {
                this.order_fee = order_fee;
            }

            public boolean isIs_received_goods() {
                return is_received_goods;
            }

            public void setIs_received_goods(boolean is_received_goods) {
                this.is_received_goods = is_received_goods;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }
        }
    }
}
