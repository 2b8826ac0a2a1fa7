/*
 * Data holder that Gson fills from the "custom" object of a push message. Field names must equal
 * the JSON keys exactly, because no naming annotations are used. Absent keys leave 0, false or
 * null.
 */
package cn.tormebex.brailledisplay.ui.push;

import java.io.Serializable;

public class UmengCustomMsg implements Serializable {

    /**
     * Read by MiPushActivity only when type is 5, where it becomes the clock-in page's http_url.
     */
    String h5_url;
    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }


    /**
     * 直播间所在状态（1：未开始，2：进行中，3：已结束）
     */
    int activity_status;

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    /**
     * type_id : 2192
     * type : 1
     * has_payed : true
     */

    int type_id;
    /**
     * Routing key for MiPushActivity.BannerJump. Values 0 to 8 pick a page; any other value falls
     * back to the guide page.
     */
    int type;
    /**
     * Chooses the bought or not-bought page for types 1, 4 and 6.
     */
    boolean has_payed;
    /**
     * Values 1 and 2 keep an in-progress like activity (activity_type 3) off LiveDetailActivity
     * and send it to the enroll-code path.
     */
    int is_author;

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHas_payed() {
        return has_payed;
    }

    public void setHas_payed(boolean has_payed) {
        this.has_payed = has_payed;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    /**
     * Declared after its accessors, which Gson does not mind because it binds fields by name.
     * Value 3 marks a like activity for the routing.
     */
    int activity_type;

    /**
     * A value of 3 makes type 6 pushes open the test list or pay page with subject_id as well as
     * block_id.
     */
    int block_id;

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

}
