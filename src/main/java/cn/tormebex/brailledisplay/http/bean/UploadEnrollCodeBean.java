/*
 * Carries a response whose payload sits in a nested DataBean of plain fields with getters and
 * setters, the outer class adding only that data member to what BaseBean provides. No method here
 * checks or converts a value, so readers get back exactly what was stored, with unset numbers
 * reading 0 and unset strings null.
 */
package cn.tormebex.brailledisplay.http.bean;

public class UploadEnrollCodeBean extends BaseBean{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The fields have no access modifier, so code in this package can read or write them directly
     * and bypass the accessors.
     */
    public static class DataBean{
        String net_ease_cid;
        String author_name;
        String live_name;
        /**
         * Unset, live_id stays at Java's default 0, which cannot be told apart from a real id of
         * 0.
         */
        int live_id;
        /**
         * is_author is an int rather than a boolean, so no true/false conversion happens here and
         * callers compare numbers.
         */
        int is_author;
        int enter_count;
        String img_url;
        int activity_type;
        String share_title;
        String share_content;

        public String getNet_ease_cid() {
            return net_ease_cid;
        }

        public void setNet_ease_cid(String net_ease_cid) {
            this.net_ease_cid = net_ease_cid;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getLive_name() {
            return live_name;
        }

        public void setLive_name(String live_name) {
            this.live_name = live_name;
        }

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public int getIs_author() {
            return is_author;
        }

        public void setIs_author(int is_author) {
            this.is_author = is_author;
        }

        public int getEnter_count() {
            return enter_count;
        }

        public void setEnter_count(int enter_count) {
            this.enter_count = enter_count;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(int activity_type) {
            this.activity_type = activity_type;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }
    }
}
