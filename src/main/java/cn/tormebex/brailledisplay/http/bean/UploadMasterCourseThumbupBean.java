/*
 * Wraps the thumb-up reply: getData gives a DataBean with the single flag is_thumb_up.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a thumb-up request.
 */
public class UploadMasterCourseThumbupBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive boolean, so an unset value reads as false.
         */
        private boolean is_thumb_up;

        public boolean isIs_thumb_up() {
            return is_thumb_up;
        }

        public void setIs_thumb_up(boolean is_thumb_up) {
            this.is_thumb_up = is_thumb_up;
        }

    }
}
