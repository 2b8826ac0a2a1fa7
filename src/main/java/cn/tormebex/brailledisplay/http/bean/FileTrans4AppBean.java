/*
 * Holds a translation reply: data carries two address strings, one for the standard document and
 * one for the braille document.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a document translation: the plain and the braille document.
 */
public class FileTrans4AppBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The two addresses are independent, so either may be null. Neither is parsed here.
         */
        private String standard_doc_url;
        private String braille_doc_url;

        public String getStandard_doc_url() {
            return standard_doc_url;
        }

        public void setStandard_doc_url(String standard_doc_url) {
            this.standard_doc_url = standard_doc_url;
        }

        public String getBraille_doc_url() {
            return braille_doc_url;
        }

        public void setBraille_doc_url(String braille_doc_url) {
            this.braille_doc_url = braille_doc_url;
        }

    }
}
