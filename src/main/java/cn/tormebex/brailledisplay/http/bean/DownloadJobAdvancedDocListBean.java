/*
 * Maps a reply whose data holds doc_list, a list of DocListBean returned by reference with no copy
 * and null until set.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the documents of a job-advanced block.
 */
public class DownloadJobAdvancedDocListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<DocListBean> doc_list;

        public List<DocListBean> getDoc_list() {
            return doc_list;
        }

        public void setDoc_list(List<DocListBean> doc_list) {
            this.doc_list = doc_list;
        }

    }
}
