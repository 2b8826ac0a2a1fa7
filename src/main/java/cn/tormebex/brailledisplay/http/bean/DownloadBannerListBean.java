/*
 * Carries the home page banner reply: BaseBean's status and msg, a DataBean holding a list, and
 * one BannerListBean per banner. Every field is a plain holder with a getter and setter. No list
 * is filtered, ordered or checked here, so the banners come back in whatever order the list was
 * set. A banner carries the same link and activity fields as DownloadAppVersionBean's pop-up, plus
 * a block_id.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the home page banners.
 */
public class DownloadBannerListBean extends BaseBean {

    /**
     * data is null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * banner_list is null when not set, which is not the same as an empty list. Check for null
         * before iterating, or a reply without banners will throw.
         */
        private List<BannerListBean> banner_list;

        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * Holds one banner. Its fields repeat DownloadAppVersionBean.DataBean's h5_url,
         * activity_status, has_payed, is_author and activity_type, with the same types, so code
         * that reads one can read the other.
         */
        public static class BannerListBean {

            /**
             * image_url and image_description stay null when not set.
             */
            private String image_url;
            private String image_description;
            private String h5_url;
            private int activity_status;
            /**
             * type_id and type are int codes that default to 0. This class gives them no meaning.
             */
            private int type_id;
            private int type;
            private boolean has_payed;
            /**
             * is_author is an int here, as in DownloadAppVersionBean, not the boolean used in
             * CourseHourCommentListBean.
             */
            private int is_author;
            private int activity_type;
            /**
             * block_id is only in this banner class among the shown beans, and it defaults to 0
             * when the reply omits it.
             */
            private int block_id;

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public String getImage_description() {
                return image_description;
            }

            public void setImage_description(String image_description) {
                this.image_description = image_description;
            }

            public String getH5_url() {
                return h5_url;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }

            public int getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(int activity_status) {
                this.activity_status = activity_status;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isHas_payed() {
                return has_payed;
            }

            public void setHas_payed(boolean has_payed) {
                this.has_payed = has_payed;
            }

            public int getIs_author() {
                return is_author;
            }

            public void setIs_author(int is_author) {
                this.is_author = is_author;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public int getBlock_id() {
                return block_id;
            }

            public void setBlock_id(int block_id) {
                this.block_id = block_id;
            }

        }
    }
}
