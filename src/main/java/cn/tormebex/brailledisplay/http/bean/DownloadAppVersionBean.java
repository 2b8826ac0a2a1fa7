/*
 * Carries the start-up reply: BaseBean's status and msg, plus a DataBean with the newest app
 * version, its notes and the fields of a pop-up to show. Every field is a plain holder with a
 * getter and setter. Nothing compares versions or picks a pop-up here, so any such choice must be
 * made from the raw values these getters return.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with the newest app version and the start-up pop-up.
 */
public class DownloadAppVersionBean extends BaseBean {

    /**
     * data is null until setData is called, so check it before reading the version or pop-up
     * fields.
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
         * app_version is kept as a String, so nothing here orders versions; comparing it as text
         * would put "1.10" before "1.9".
         */
        private String app_version;
        private String app_version_content;
        /**
         * pop_type and pop_type_id are int codes that default to 0 when absent. This class gives
         * no meaning to any value.
         */
        private int pop_type;
        private int pop_type_id;
        private String pop_content;
        /**
         * h5_url is stored as given and stays null when not set.
         */
        private String h5_url;
        private int activity_status;
        /**
         * has_payed is a boolean, but is_author below is an int. CourseHourCommentListBean holds
         * is_author as a boolean, so the two fields cannot be swapped without conversion.
         */
        private boolean has_payed;
        private int is_author;
        /**
         * activity_status and activity_type are separate ints that default to 0. Neither is
         * derived from the other.
         */
        private int activity_type;

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_version_content() {
            return app_version_content;
        }

        public void setApp_version_content(String app_version_content) {
            this.app_version_content = app_version_content;
        }

        public int getPop_type() {
            return pop_type;
        }

        public void setPop_type(int pop_type) {
            this.pop_type = pop_type;
        }

        public int getPop_type_id() {
            return pop_type_id;
        }

        public void setPop_type_id(int pop_type_id) {
            this.pop_type_id = pop_type_id;
        }

        public String getPop_content() {
            return pop_content;
        }

        public void setPop_content(String pop_content) {
            this.pop_content = pop_content;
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

    }
}
