/*
 * Wraps a response whose data part reports a user's document translation standing. It says whether
 * translating is allowed, whether a right has been applied for, whether unread documents exist,
 * and how many translations remain. Each value is a plain field with a getter and setter and no
 * logic.
 */
package cn.tormebex.brailledisplay.http.bean;

public class DownloadUserDocumentRightBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownloadUserDocumentRightBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {

        boolean can_translate_doc;
        boolean has_applied_right;
        boolean have_unread_doc;
        /**
         * A primitive int, so an absent value reads as 0 and looks the same as none remaining.
         * Nothing here ties it to can_translate_doc.
         */
        int rest_translate_count;

        public boolean isCan_translate_doc() {
            return can_translate_doc;
        }

        public void setCan_translate_doc(boolean can_translate_doc) {
            this.can_translate_doc = can_translate_doc;
        }

        public boolean isHas_applied_right() {
            return has_applied_right;
        }

        public void setHas_applied_right(boolean has_applied_right) {
            this.has_applied_right = has_applied_right;
        }

        public boolean isHave_unread_doc() {
            return have_unread_doc;
        }

        public void setHave_unread_doc(boolean have_unread_doc) {
            this.have_unread_doc = have_unread_doc;
        }

        public int getRest_translate_count() {
            return rest_translate_count;
        }

        public void setRest_translate_count(int rest_translate_count) {
            this.rest_translate_count = rest_translate_count;
        }
    }
}
