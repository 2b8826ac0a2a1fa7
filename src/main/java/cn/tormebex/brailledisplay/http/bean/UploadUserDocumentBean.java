/*
 * Wraps the document upload reply; getData returns a DataBean holding the doc_id, which reads 0
 * until set.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a document upload.
 */
public class UploadUserDocumentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int doc_id;

        public int getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(int doc_id) {
            this.doc_id = doc_id;
        }

    }
}
