/*
 * Holds one subject row as four plain fields with getters and setters and no logic.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One subject of paid tests found by a search.
 */
public class SubJectListBean {

    private int subject_id;
    private String subject_name;
    /**
     * An int, so a subject with no block set reads as block 0.
     */
    private int block_id;
    /**
     * Reads false until set; nothing here ties it to block_id or subject_id.
     */
    private boolean has_payed;

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public boolean isHas_payed() {
        return has_payed;
    }

    public void setHas_payed(boolean has_payed) {
        this.has_payed = has_payed;
    }

}
