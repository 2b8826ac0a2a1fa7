/*
 * Maps a reply listing goods. data holds goods_list, one GoodsBean per item, with an id, type,
 * title, image, numeric price and price description. Readers walk getData(), getGoods_list(), then
 * the GoodsBean getters, and each getter returns the stored value unchanged.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the goods of the points mall.
 */
public class DownloadGoodsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned by reference with no copy, and null until set.
         */
        private List<GoodsBean> goods_list;

        public List<GoodsBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsBean {

            /**
             * Each item carries its own goods_id. An int, so an absent id reads as 0.
             */
            private int goods_id;
            private int goods_type;
            private String goods_title;
            private String goods_image;
            /**
             * The numeric price and price_description are stored separately, and nothing here
             * keeps them in step. The shown description can differ from the float, which also
             * holds a value such as 9.9 only approximately.
             */
            private float price;
            private String price_description;

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public int getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(int goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getPrice_description() {
                return price_description;
            }

            public void setPrice_description(String price_description) {
                this.price_description = price_description;
            }

        }
    }
}
