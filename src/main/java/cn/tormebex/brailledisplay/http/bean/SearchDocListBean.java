/*
 * Holds one document search hit: id, name, a text URL, a reading percent and a block id, with
 * package-private fields and plain accessors that do no checks.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class SearchDocListBean implements Serializable{

    int doc_id;

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    String doc_name;

    public String getTxt_url() {
        return txt_url;
    }

    public void setTxt_url(String txt_url) {
        this.txt_url = txt_url;
    }

    String txt_url;

    public int getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(int doc_id) {
        this.doc_id = doc_id;
    }

    public int getReading_percent() {
        return reading_percent;
    }

    public void setReading_percent(int reading_percent) {
        this.reading_percent = reading_percent;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    /**
     * Stored as any int; nothing here limits it to 0 through 100, and it reads 0 when never set.
     */
    int reading_percent;
    int block_id;
}
