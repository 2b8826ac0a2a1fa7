/*
 * Describes one note: a server id and a separate local temporary id, braille and Chinese URLs, a
 * display name and a braille name, and the creation time as text. It is Serializable and has no
 * validation.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * description: 笔记信息
 */

public class NoteItem implements Serializable {
    // 笔记在服务器端的ID
    private int noteId;
    // 笔记的盲文Url地址
    private String noteBrailleUrl;
    // 笔记的创建时间
    private String noteTime;
    // 笔记的中文Url地址
    private String noteChineseUrl;
    // 笔记的名称
    private String noteName;
    // 笔记的临时ID，本地
    private int noteTempId;
    // 笔记的盲文名称
    private String noteBrailleName;

    /**
     * There is no shorter constructor, so every field, including noteId, must be given a value
     * even for a note the server has not assigned yet.
     */
    public NoteItem(int noteId, String noteBrailleUrl, String noteTime, String noteChineseUrl, String noteName, int noteTempId, String noteBrailleName) {
        this.noteId = noteId;
        this.noteBrailleUrl = noteBrailleUrl;
        this.noteTime = noteTime;
        this.noteChineseUrl = noteChineseUrl;
        this.noteName = noteName;
        this.noteTempId = noteTempId;
        this.noteBrailleName = noteBrailleName;
    }

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public String getNoteBrailleUrl() {
        return noteBrailleUrl;
    }

    public void setNoteBrailleUrl(String noteBrailleUrl) {
        this.noteBrailleUrl = noteBrailleUrl;
    }

    /**
     * The time is a String, so no format or ordering is enforced.
     */
    public String getNoteTime() {
        return noteTime;
    }

    public void setNoteTime(String noteTime) {
        this.noteTime = noteTime;
    }

    public String getNoteChineseUrl() {
        return noteChineseUrl;
    }

    public void setNoteChineseUrl(String noteChineseUrl) {
        this.noteChineseUrl = noteChineseUrl;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    /**
     * noteTempId is independent of noteId, and nothing here keeps the two in step.
     */
    public int getNoteTempId() {
        return noteTempId;
    }

    public void setNoteTempId(int noteTempId) {
        this.noteTempId = noteTempId;
    }

    public String getNoteBrailleName() {
        return noteBrailleName;
    }

    public void setNoteBrailleName(String noteBrailleName) {
        this.noteBrailleName = noteBrailleName;
    }

    @Override
    public String toString() {
        // Prints all seven fields, both URLs included.
        return "NoteItem{" +
                "noteId=" + noteId +
                ", noteBrailleUrl='" + noteBrailleUrl + '\'' +
                ", noteTime='" + noteTime + '\'' +
                ", noteChineseUrl='" + noteChineseUrl + '\'' +
                ", noteName='" + noteName + '\'' +
                ", noteTempId=" + noteTempId +
                ", noteBrailleName='" + noteBrailleName + '\'' +
                '}';
    }
}
