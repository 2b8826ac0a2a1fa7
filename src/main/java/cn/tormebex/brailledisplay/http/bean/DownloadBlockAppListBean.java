/*
 * Carries a reply that lists apps. data wraps a DataBean whose app_list holds one AppList per app,
 * each with a name, description, logo and download address kept as plain strings. Readers go
 * through getData(), then getApp_list(), then the AppList getters.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the apps offered for download in a block.
 */
public class DownloadBlockAppListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter returns this same list object with no copy, so any change made through it
         * alters this bean. The list is null until it is set.
         */
        private List<AppList> app_list;

        public List<AppList> getApp_list() {
            return app_list;
        }

        public void setApp_list(List<AppList> app_list) {
            this.app_list = app_list;
        }

        public static class AppList {

            private String app_name;
            private String app_description;
            /**
             * The logo and the download address are stored as strings with no parsing, so any
             * format check is left to the code that loads them.
             */
            private String app_logo;
            private String app_download_url;

            public String getApp_name() {
                return app_name;
            }

            public void setApp_name(String app_name) {
                this.app_name = app_name;
            }

            public String getApp_description() {
                return app_description;
            }

            public void setApp_description(String app_description) {
                this.app_description = app_description;
            }

            public String getApp_logo() {
                return app_logo;
            }

            public void setApp_logo(String app_logo) {
                this.app_logo = app_logo;
            }

            public String getApp_download_url() {
                return app_download_url;
            }

            public void setApp_download_url(String app_download_url) {
                this.app_download_url = app_download_url;
            }

        }
    }
}
