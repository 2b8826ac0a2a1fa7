/*
 * Maps one goods record of a reply: title, text description, price, goods type, a linked course id
 * and course type, and a large image address. The record sits in a DataBean under data and is read
 * through getters that return the stored values.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with one goods of the points mall.
 */
public class DownloadGoodsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_title;
        private String goods_text_description;
        /**
         * A float, so a price such as 19.9 is held only approximately. Format it to two places for
         * display.
         */
        private float price;
        /**
         * goods_type, course_id and course_type all default to 0 when absent. This class attaches
         * no meaning to any of their values.
         */
        private int goods_type;
        private int course_id;
        private int course_type;
        /**
         * A raw address string, null when absent, with no parsing here.
         */
        private String goods_big_image;

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_text_description() {
            return goods_text_description;
        }

        public void setGoods_text_description(String goods_text_description) {
            this.goods_text_description = goods_text_description;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getCourse_type() {
            return course_type;
        }

        public void setCourse_type(int course_type) {
            this.course_type = course_type;
        }

        public String getGoods_big_image() {
            return goods_big_image;
        }

        public void setGoods_big_image(String goods_big_image) {
            this.goods_big_image = goods_big_image;
        }

    }
}
