/*
 * Holds the data of one translation record: its icon, name, time, the links to the translated file
 * and the braille file, its id, a lead-in flag and the reading page. The constructor sets all nine
 * values. Each value can then be read or replaced through its own getter and setter, and nothing
 * is checked or derived along the way. Because the class implements Serializable, a whole record
 * can travel as one object wherever Java serialization is used.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class TranslationItem implements Serializable {
    private int translationIcon; // 图标
    private String translationName; // 描述文件
    private String translationTime; // 时间
    private String translationChineseUrl; // 译文文件链接
    private int translationId; // id，用于唯一标识
    /**
     * Kept as an int rather than a boolean, so any int value is stored as given.
     */
    private int isLeadIn; // 是否是引入文件
    private int translationPage; // 用户阅读页数
    private String translationBrailleUrl; // 点显文件链接
    private String translationBrailleName; // 点显文件名字

    /**
     * Arguments are stored in the order given. Several neighbouring parameters share a type: the
     * three leading Strings, the ints id and isLeadIn, and the two trailing braille Strings.
     * Swapping two of them still compiles and quietly fills the wrong fields.
     */
    public TranslationItem(int translationIcon, String translationName, String translationTime,
                           String translationChineseUrl, int translationId, int isLeadIn,
                           int translationPage, String translationBrailleUrl, String translationBrailleName) {
        this.translationIcon = translationIcon;
        this.translationName = translationName;
        this.translationTime = translationTime;
        this.translationChineseUrl = translationChineseUrl;
        this.translationId = translationId;
        this.isLeadIn = isLeadIn;
        this.translationPage = translationPage;
        this.translationBrailleUrl = translationBrailleUrl;
        this.translationBrailleName = translationBrailleName;
    }

    public int getTranslationIcon() {
        return translationIcon;
    }

    public void setTranslationIcon(int translationIcon) {
        this.translationIcon = translationIcon;
    }

    public String getTranslationName() {
        return translationName;
    }

    public void setTranslationName(String translationName) {
        this.translationName = translationName;
    }

    public String getTranslationTime() {
        return translationTime;
    }

    public void setTranslationTime(String translationTime) {
        this.translationTime = translationTime;
    }

    public String getTranslationChineseUrl() {
        return translationChineseUrl;
    }

    public void setTranslationChineseUrl(String translationChineseUrl) {
        this.translationChineseUrl = translationChineseUrl;
    }

    public int getTranslationId() {
        return translationId;
    }

    public void setTranslationId(int translationId) {
        this.translationId = translationId;
    }

    public int getIsLeadIn() {
        return isLeadIn;
    }

    public void setIsLeadIn(int isLeadIn) {
        this.isLeadIn = isLeadIn;
    }

    public int getTranslationPage() {
        return translationPage;
    }

    /**
     * No bounds are checked, so a zero, negative or past-the-end page number is stored unchanged.
     */
    public void setTranslationPage(int translationPage) {
        this.translationPage = translationPage;
    }

    public String getTranslationBrailleUrl() {
        return translationBrailleUrl;
    }

    public void setTranslationBrailleUrl(String translationBrailleUrl) {
        this.translationBrailleUrl = translationBrailleUrl;
    }

    public String getTranslationBrailleName() {
        return translationBrailleName;
    }

    public void setTranslationBrailleName(String translationBrailleName) {
        this.translationBrailleName = translationBrailleName;
    }

    @Override
    public String toString() {
        // The braille file name comes right after the translation name instead of in field order.
        // A null String field prints as 'null' inside its quotes.
        return "TranslationItem{" +
                "translationIcon=" + translationIcon +
                ", translationName='" + translationName + '\'' +
                ", translationBrailleName='" + translationBrailleName + '\'' +
                ", translationTime='" + translationTime + '\'' +
                ", translationChineseUrl='" + translationChineseUrl + '\'' +
                ", translationId=" + translationId +
                ", isLeadIn=" + isLeadIn +
                ", translationPage=" + translationPage +
                ", translationBrailleUrl='" + translationBrailleUrl + '\'' +
                '}';
    }
}
