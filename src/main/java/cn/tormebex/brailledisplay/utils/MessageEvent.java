/*
 * A mutable, serializable holder for scan state, board, news, course, subject, user and message
 * values, with no logic. Each field is reached only through its own getter and setter, and nothing
 * is checked or converted on the way. Unset fields keep Java defaults (false, 0, 0.0 or null), so
 * an unset id reads the same as id 0.
 */
package cn.tormebex.brailledisplay.utils;

import java.io.Serializable;

public  class MessageEvent implements Serializable {
    /**
     * Exposed as the boolean property startScan through isStartScan and setStartScan, not through
     * a get method.
     */
    private boolean isStartScan;//开始扫描状态
    private int block_id;//版块id
    private int news_id;//新闻id
    private int course_id;//课程id
    private String course_title;
    /**
     * Kept as a double and passed through unchanged, with no rounding.
     */
    private double bounty;
    private String block_title;//版块标题
    private String mqttMessage;//mqtt消息
    private String subject_name;//科目名
    private int subject_id;//科目id
    private String mListString;
    private int voicePosition;

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public double getBounty() {
        return bounty;
    }

    public void setBounty(double bounty) {
        this.bounty = bounty;
    }
    public String getSubject_name() {
        return subject_name;
    }
    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getmListString() {
        return mListString;
    }

    public void setmListString(String mListString) {
        this.mListString = mListString;
    }

    public int getVoicePosition() {
        return voicePosition;
    }

    public void setVoicePosition(int voicePosition) {
        this.voicePosition = voicePosition;
    }

    /**
     * Declared among the methods, yet still ordinary instance fields that are serialized along
     * with the rest.
     */
    private String user_region;//地域
    private int user_sex;//性别

    public String getUser_region() {
        return user_region;
    }

    public void setUser_region(String user_region) {
        this.user_region = user_region;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getBlock_id() {
        return block_id;
    }

    public void setBlock_id(int block_id) {
        this.block_id = block_id;
    }

    public String getBlock_title() {
        return block_title;
    }

    public void setBlock_title(String block_title) {
        this.block_title = block_title;
    }

    public int getNews_id() {
        return news_id;
    }

    public void setNews_id(int news_id) {
        this.news_id = news_id;
    }
    public boolean isStartScan() {
        return isStartScan;
    }
    /**
     * The parameter name differs from the field name, so the assignment needs no this prefix.
     */
    public void setStartScan(boolean startScan) {
        isStartScan = startScan;
    }
    public String getMqttMessage() {
        return mqttMessage;
    }

    public void setMqttMessage(String mqttMessage) {
        this.mqttMessage = mqttMessage;
    }
    /**
     * Prints only news_id. Two instances with the same news id but different courses, subjects or
     * messages print identically, so logs cannot tell them apart.
     */
    @Override
    public String toString() {
        return "MessageEvent{" +
                "news_id=" + news_id +
                '}';
    }
}
