/*
 * Holds one course summary: an id, name, image address, author, fee, payment count, two hour
 * counts, a block id, a broadcast count, a creation time text and two flags. Each field has a
 * plain getter and setter, and toString gives a readable line for logs. Nothing is derived or
 * checked, and because equals and hashCode are not overridden, two instances are equal only when
 * they are the same object.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class GrandMasterCourseListBean implements Serializable {

    private int course_id;
    /**
     * course_hour_count and total_course_hour are two independent ints, and neither is computed
     * from the other here.
     */
    private int course_hour_count;
    private String course_name;
    private String course_img_url;
    /**
     * An int with no unit or scale given here, so a fee with a fractional part cannot be held.
     */
    private int course_fee;
    private int payment_count;
    private int total_course_hour;
    /**
     * The getter for this field is isHas_payed. Renaming the field changes the name that any
     * field-based mapping reads.
     */
    private boolean has_payed;
    private String author_name;
    private int block_id;
    /**
     * A String here but an int in SearchCourseListBean, so the two cannot be assigned to each
     * other without converting.
     */
    private String broadcast_count;
    /**
     * Kept as raw text, and no parsing or format check happens here.
     */
    private String create_time;
    private boolean is_reversed_order;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_hour_count() {
        return course_hour_count;
    }

    public void setCourse_hour_count(int course_hour_count) {
        this.course_hour_count = course_hour_count;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_img_url() {
        return course_img_url;
    }

    public void setCourse_img_url(String course_img_url) {
        this.course_img_url = course_img_url;
    }

    public int getCourse_fee() {
        return course_fee;
    }

    public void setCourse_fee(int course_fee) {
        this.course_fee = course_fee;
    }

    public int getPayment_count() {
        return payment_count;
    }

    public void setPayment_count(int payment_count) {
        this.payment_count = payment_count;
    }

    public int getTotal_course_hour() {
        return total_course_hour;
    }

    public void setTotal_course_hour(int total_course_hour) {
        this.total_course_hour = total_course_hour;
    }

    public boolean isHas_payed() {
        return has_payed;
    }

    public void setHas_payed(boolean has_payed) {
        this.has_payed = has_payed;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public String getBroadcast_count() {
        return broadcast_count;
    }

    public void setBroadcast_count(String broadcast_count) {
        this.broadcast_count = broadcast_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public boolean isIs_reversed_order() {
        return is_reversed_order;
    }

    public void setIs_reversed_order(boolean is_reversed_order) {
        this.is_reversed_order = is_reversed_order;
    }

    /**
     * Prints only the first nine fields. block_id, broadcast_count, create_time and
     * is_reversed_order are left out, so log lines show nothing about them.
     */
    @Override
    public String toString() {
        return "GrandMasterCourseListBean{" +
                "course_id=" + course_id +
                ", course_hour_count=" + course_hour_count +
                ", course_name='" + course_name + '\'' +
                ", course_img_url='" + course_img_url + '\'' +
                ", course_fee=" + course_fee +
                ", payment_count=" + payment_count +
                ", total_course_hour=" + total_course_hour +
                ", has_payed=" + has_payed +
                ", author_name='" + author_name + '\'' +
                '}';
    }
}
