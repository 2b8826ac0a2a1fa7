/*
 * Holds a local book record: names, author, summary, an icon id, a web URL and a download status.
 * The three constructors differ in which of the icon id and URL they fill. Any field a constructor
 * skips keeps its default of 0 or null until its setter is called.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 * description: 本地图书的基本信息
 */
public class BookMessage implements Serializable {
    // 图书ID
    private int bookId;
    // 图书名称
    private String bookName;
    // 图书文件名称
    private String fileName;
    // 作者信息
    private String bookAuthor;
    // 图书简介
    private String bookContent;
    // 书籍图标文件ID
    private int bookIconId;
    // 书籍网络地址
    private String bookUrl;
    // 书籍下载状态
    private int bookDownloadStatus;

    /**
     * Sets the icon id and leaves bookUrl null.
     */
    public BookMessage(int bookId, String bookName, String fileName, String bookAuthor, String bookContent, int bookIconId, int bookDownloadStatus) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.fileName = fileName;
        this.bookAuthor = bookAuthor;
        this.bookContent = bookContent;
        this.bookIconId = bookIconId;
        this.bookDownloadStatus = bookDownloadStatus;
    }

    /**
     * Sets bookUrl and leaves bookIconId at 0. It takes seven arguments against eight for the next
     * constructor, so the argument count decides which of the two runs.
     */
    public BookMessage(int bookId, String bookName, String fileName, String bookAuthor, String bookContent, String bookUrl, int bookDownloadStatus) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.fileName = fileName;
        this.bookAuthor = bookAuthor;
        this.bookContent = bookContent;
        this.bookUrl = bookUrl;
        this.bookDownloadStatus = bookDownloadStatus;
    }

    /**
     * Fills all eight fields, both the URL and the icon id.
     */
    public BookMessage(int bookId, String bookName, String fileName, String bookAuthor, String bookContent, String bookUrl, int bookIconId, int bookDownloadStatus) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.fileName = fileName;
        this.bookAuthor = bookAuthor;
        this.bookContent = bookContent;
        this.bookUrl = bookUrl;
        this.bookIconId = bookIconId;
        this.bookDownloadStatus = bookDownloadStatus;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookContent() {
        return bookContent;
    }

    public void setBookContent(String bookContent) {
        this.bookContent = bookContent;
    }

    public int getBookIconId() {
        return bookIconId;
    }

    public void setBookIconId(int bookIconId) {
        this.bookIconId = bookIconId;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    /**
     * The download status is a plain int code, and no range is enforced by the getter or setter.
     */
    public int getBookDownloadStatus() {
        return bookDownloadStatus;
    }

    public void setBookDownloadStatus(int bookDownloadStatus) {
        this.bookDownloadStatus = bookDownloadStatus;
    }

    @Override
    public String toString() {
        // Leaves out bookId and fileName, so two records for different files with the same other
        // fields print identically.
        return "BookMessage{" +
                "bookName='" + bookName + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookContent='" + bookContent + '\'' +
                ", bookIconId=" + bookIconId +
                ", bookUrl='" + bookUrl + '\'' +
                ", bookDownloadStatus=" + bookDownloadStatus +
                '}';
    }
}
