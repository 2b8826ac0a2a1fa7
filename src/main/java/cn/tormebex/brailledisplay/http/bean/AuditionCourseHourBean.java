/*
 * Holds one trial course hour: an audio address, a name, an id, a learned flag, a reading time and
 * a word count. Each value has a plain getter and setter with no checks, and unset fields keep
 * Java defaults of null, false and 0.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class AuditionCourseHourBean implements Serializable {

    String audio_url;
    String course_hour_name;
    /**
     * The getter is named isIs_learned because the is prefix is put in front of the whole field
     * name, so callers have to use that exact name.
     */
    boolean is_learned;
    int course_hour_id;
    int reading_time;
    int words_count;

    public int getWords_count() {
        return words_count;
    }

    public void setWords_count(int words_count) {
        this.words_count = words_count;
    }

    public int getCourse_hour_id() {
        return course_hour_id;
    }

    public void setCourse_hour_id(int course_hour_id) {
        this.course_hour_id = course_hour_id;
    }

    public int getReading_time() {
        return reading_time;
    }

    public void setReading_time(int reading_time) {
        this.reading_time = reading_time;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getCourse_hour_name() {
        return course_hour_name;
    }

    public void setCourse_hour_name(String course_hour_name) {
        this.course_hour_name = course_hour_name;
    }

    public boolean isIs_learned() {
        return is_learned;
    }

    public void setIs_learned(boolean is_learned) {
        this.is_learned = is_learned;
    }
}
