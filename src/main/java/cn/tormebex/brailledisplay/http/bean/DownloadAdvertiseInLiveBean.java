/*
 * Carries the reply for goods advertised in a live room: BaseBean's status and msg, plus a
 * DataBean with the item's name, payment flag, type codes, fee, and download and image links.
 * Every field is a plain holder with a getter and setter. No field is derived from another, and
 * none is checked.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * The goods advertised in a live room.
 */
public class DownloadAdvertiseInLiveBean extends BaseBean {

    /**
     * data is null until setData is called, so callers must check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String course_name;
        /**
         * has_payed defaults to false, so an item whose flag is absent reads as not paid for.
         */
        private boolean has_payed;
        /**
         * type, type_id and goods_type are separate int codes that default to 0. This class gives
         * none of them a meaning, so read them only as the values the reply sets.
         */
        private int type;
        private int type_id;
        /**
         * course_fee is a float while the other numbers are ints. No currency or unit is stated
         * here.
         */
        private float course_fee;
        private int goods_type;
        /**
         * app_download_url and image_url are stored as Strings and stay null when not set.
         */
        private String app_download_url;
        private String image_url;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public boolean isHas_payed() {
            return has_payed;
        }

        public void setHas_payed(boolean has_payed) {
            this.has_payed = has_payed;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public float getCourse_fee() {
            return course_fee;
        }

        public void setCourse_fee(float course_fee) {
            this.course_fee = course_fee;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(int goods_type) {
            this.goods_type = goods_type;
        }

        public String getApp_download_url() {
            return app_download_url;
        }

        public void setApp_download_url(String app_download_url) {
            this.app_download_url = app_download_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

    }
}
