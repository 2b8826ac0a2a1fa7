/*
 * Holds one learned course's summary: an author, an hour count, an image address, an id, a name
 * and a learned course number. The constructor fills everything except the number, which stays 0
 * until its setter is called. After that, every field has a plain getter and setter.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class LearnedCourseListBean implements Serializable {

    /**
     * The constructor does not set this field, so it reads 0 until setLearned_course_number is
     * called.
     */
    private int learned_course_number;
    private String author_name;
    private int course_hour_count;
    private String course_img_url;
    private int course_id;
    private String course_name;

    /**
     * This is the only constructor, so the class has no no-argument constructor. Every new
     * instance needs all five values, and they are stored without checks, nulls included.
     */
    public LearnedCourseListBean(String author_name, int course_hour_count, String course_img_url, int course_id, String course_name) {
        this.author_name = author_name;
        this.course_hour_count = course_hour_count;
        this.course_img_url = course_img_url;
        this.course_id = course_id;
        this.course_name = course_name;
    }

    public int getLearned_course_number() {
        return learned_course_number;
    }

    public void setLearned_course_number(int learned_course_number) {
        this.learned_course_number = learned_course_number;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public int getCourse_hour_count() {
        return course_hour_count;
    }

    public void setCourse_hour_count(int course_hour_count) {
        this.course_hour_count = course_hour_count;
    }

    public String getCourse_img_url() {
        return course_img_url;
    }

    public void setCourse_img_url(String course_img_url) {
        this.course_img_url = course_img_url;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }
}
