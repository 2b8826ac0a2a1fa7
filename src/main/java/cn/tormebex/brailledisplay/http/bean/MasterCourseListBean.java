/*
 * Holds one course summary: hour counts, a name, an author, an id, a fee, a paid flag, an image
 * address, a broadcast count, an order flag and an int field named master_or_advanced_job_course.
 * Each field has a plain getter and setter with no checks. No toString, equals or hashCode is
 * declared, so printing shows a class name and hash, and two instances are equal only when they
 * are the same object.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * Course summary. Its field names differ from the other course beans, for example course_img here
 * against course_img_url in GrandMasterCourseListBean, and author against author_name.
 */
public class MasterCourseListBean implements Serializable {

    /**
     * course_hour_count and total_course_hour are two separate ints, and neither is derived from
     * the other here.
     */
    private int course_hour_count;
    private String course_name;
    private String author;
    private int total_course_hour;
    /**
     * A plain int, and no constants or checks here restrict its values.
     */
    private int master_or_advanced_job_course;
    private int course_id;
    /**
     * An int, so a fee with a fractional part cannot be held here.
     */
    private int course_fee;
    /**
     * Primitive flags default to false, so an absent has_payed reads as false.
     */
    private boolean has_payed;
    private String course_img;
    /**
     * A String here and in GrandMasterCourseListBean, but an int in SearchCourseListBean. Code
     * that moves values between them has to convert.
     */
    private String broadcast_count;
    /**
     * Held as given, and nothing in this class reorders anything based on it.
     */
    private boolean is_reversed_order;


    public int getMaster_or_advanced_job_course() {
        return master_or_advanced_job_course;
    }

    public void setMaster_or_advanced_job_course(int master_or_advanced_job_course) {
        this.master_or_advanced_job_course = master_or_advanced_job_course;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBroadcast_count() {
        return broadcast_count;
    }

    public void setBroadcast_count(String broadcast_count) {
        this.broadcast_count = broadcast_count;
    }

    public boolean isHas_payed() {
        return has_payed;
    }

    public void setHas_payed(boolean has_payed) {
        this.has_payed = has_payed;
    }

    public boolean isIs_reversed_order() {
        return is_reversed_order;
    }

    public void setIs_reversed_order(boolean is_reversed_order) {
        this.is_reversed_order = is_reversed_order;
    }
}
