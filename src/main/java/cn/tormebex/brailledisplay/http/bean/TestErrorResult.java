/*
 * Holds one missed test item as its content, its right choice and a media link. The constructor
 * fills all three at once, and the setters can replace each one later.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * One wrongly answered item of an hour test, kept for the result page.
 */
public class TestErrorResult implements Serializable {

    private String content;
    private String right_choice;
    private String media_url;

    /**
     * There is no no-argument constructor, so code that builds an instance must pass all three
     * values; a null is stored as given.
     */
    public TestErrorResult(String content, String right_choice, String media_url) {
        this.content = content;
        this.right_choice = right_choice;
        this.media_url = media_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRight_choice() {
        return right_choice;
    }

    public void setRight_choice(String right_choice) {
        this.right_choice = right_choice;
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

}
