/*
 * Wraps a response whose data part is a list of the user's documents. Each document has an id, a
 * status code, a title, a reading percentage, a document address and an original type string.
 * DataBean's accessors store and return the list by reference, and each entry is a plain holder
 * with no checks.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadUserDocListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }


    public static class DataBean {
        /**
         * Has no access modifier, so classes in this package can read doc_list directly as well as
         * through the accessors, and both routes see the same list reference.
         */
        List<DocumentListBean> doc_list;

        // Accessors for doc_list, despite their names
        public List<DocumentListBean> getCoupon_list() {
            return doc_list;
        }

        public void setCoupon_list(List<DocumentListBean> doc_list) {
            this.doc_list = doc_list;
        }

        public static class DocumentListBean {

            int doc_id;
            /**
             * A raw int, and no constants or checks here limit which codes it can hold.
             */
            int doc_status;
            String doc_title;
            /**
             * An int, so a fraction of a percent is not kept, and no code here bounds it to 0 to
             * 100.
             */
            int reading_percent;
            String standard_doc_url;
            String original_doc_type;

            public String getOriginal_doc_type() {
                return original_doc_type;
            }

            public void setOriginal_doc_type(String original_doc_type) {
                this.original_doc_type = original_doc_type;
            }

            public String getStandard_doc_url() {
                return standard_doc_url;
            }

            public void setStandard_doc_url(String standard_doc_url) {
                this.standard_doc_url = standard_doc_url;
            }

            public int getDoc_id() {
                return doc_id;
            }

            public void setDoc_id(int doc_id) {
                this.doc_id = doc_id;
            }

            public int getDoc_status() {
                return doc_status;
            }

            public void setDoc_status(int doc_status) {
                this.doc_status = doc_status;
            }

            public int getReading_percent() {
                return reading_percent;
            }

            public void setReading_percent(int reading_percent) {
                this.reading_percent = reading_percent;
            }

            public String getDoc_title() {
                return doc_title;
            }

            public void setDoc_title(String doc_title) {
                this.doc_title = doc_title;
            }
        }

    }
}
