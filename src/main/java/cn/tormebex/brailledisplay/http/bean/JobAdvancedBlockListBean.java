/*
 * Holds one block's name and image as two strings; each getter returns the field as it was last
 * set, and both are null until a setter fills them.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One job-advanced block.
 */
public class JobAdvancedBlockListBean {

    private String block_name;
    private String block_img;

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    public String getBlock_img() {
        return block_img;
    }

    public void setBlock_img(String block_img) {
        this.block_img = block_img;
    }

}
