/*
 * Holds one news entry as a plain data holder: a name, id, learned flag, audio link and length, a
 * classify area and a creation time, each in a private field with a matching getter and setter.
 * Nothing is validated or derived, and unset fields keep Java defaults: null strings, 0 ints and a
 * false flag.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class NewsListBean implements Serializable{

    private String news_name;
    /**
     * The boolean getter is named isIs_learned because the is prefix is added to the field name
     * exactly as written.
     */
    private boolean is_learned;
    private int news_id;
    private String audio_url;
    private String classify_area;
    /**
     * Creation time is kept as raw text, with no parsing or format check.
     */
    private String create_time;
    /**
     * Stored as given with no unit conversion, and 0 when never set.
     */
    private int audio_during;

    public String getNews_name() {
        return news_name;
    }

    public void setNews_name(String news_name) {
        this.news_name = news_name;
    }

    public boolean isIs_learned() {
        return is_learned;
    }

    public void setIs_learned(boolean is_learned) {
        this.is_learned = is_learned;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getClassify_area() {
        return classify_area;
    }

    public void setClassify_area(String classify_area) {
        this.classify_area = classify_area;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getAudio_during() {
        return audio_during;
    }

    public void setAudio_during(int audio_during) {
        this.audio_during = audio_during;
    }
}
