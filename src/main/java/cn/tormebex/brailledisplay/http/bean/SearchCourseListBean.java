/*
 * Holds one course entry for a list, with plain getters and setters and no logic. It implements
 * Serializable, so a whole entry can be written and restored through Java serialization. Unlike
 * GrandMasterCourseListBean, it has no block_id, create_time or toString.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * Course variant with course_img, author_name and a numeric broadcast_count.
 */
public class SearchCourseListBean implements Serializable {

    private int course_id;
    private int course_hour_count;
    private String course_name;
    /**
     * Named course_img, not course_img_url as in GrandMasterCourseListBean, so copying an entry
     * between the two classes needs the image field mapped by hand.
     */
    private String course_img;
    /**
     * Whole units only. A fractional fee cannot be stored.
     */
    private int course_fee;
    /**
     * Stored independently of course_hour_count; nothing here checks that the count stays within
     * this total.
     */
    private int total_course_hour;
    /**
     * payment_count and has_payed are separate plain fields, so a count above zero does not make
     * has_payed true.
     */
    private int payment_count;
    private boolean has_payed;
    private String author_name;
    /**
     * An int here, unlike the String in MasterCourseListBean and GrandMasterCourseListBean. A
     * non-numeric value cannot be held.
     */
    private int broadcast_count;
    /**
     * Defaults to false when not set.
     */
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

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public int getCourse_fee() {
        return course_fee;
    }

    public void setCourse_fee(int course_fee) {
        this.course_fee = course_fee;
    }

    public int getTotal_course_hour() {
        return total_course_hour;
    }

    public void setTotal_course_hour(int total_course_hour) {
        this.total_course_hour = total_course_hour;
    }

    public int getPayment_count() {
        return payment_count;
    }

    public void setPayment_count(int payment_count) {
        this.payment_count = payment_count;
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

    /**
     * Returns 0 when broadcast_count was never set, which cannot be told apart from a real count
     * of zero.
     */
    public int getBroadcast_count() {
        return broadcast_count;
    }

    public void setBroadcast_count(int broadcast_count) {
        this.broadcast_count = broadcast_count;
    }

    public boolean isIs_reversed_order() {
        return is_reversed_order;
    }

    public void setIs_reversed_order(boolean is_reversed_order) {
        this.is_reversed_order = is_reversed_order;
    }
}
