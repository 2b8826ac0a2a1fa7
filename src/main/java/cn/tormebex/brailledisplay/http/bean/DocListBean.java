/*
 * Holds one document entry: its id, name, word count, text link and reading progress, as plain
 * fields with getters and setters. It does not extend BaseBean.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One document of a master course or of a job-advanced block.
 */
public class DocListBean {

    private int doc_id;
    private String doc_name;
    private int words_count;
    /**
     * txt_url is kept as a String and is not checked or fetched here.
     */
    private String txt_url;
    /**
     * reading_percent is a plain int. Nothing here limits it to 0..100, and it defaults to 0 when
     * not set.
     */
    private int reading_percent;

    public int getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(int doc_id) {
        this.doc_id = doc_id;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public int getWords_count() {
        return words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public String getTxt_url() {
        return txt_url;
    }

    public void setTxt_url(String txt_url) {
        this.txt_url = txt_url;
    }

    public int getReading_percent() {
        return reading_percent;
    }

    public void setReading_percent(int reading_percent) {
        this.reading_percent = reading_percent;
    }

}
