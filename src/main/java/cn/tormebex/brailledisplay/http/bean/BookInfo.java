/*
 * Holds one book's catalog record, with plain accessors and no validation. Being Serializable, a
 * whole instance can be passed as one serialized object.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

/**
 *  description: 每一本书籍的基本信息
 */

public class BookInfo implements Serializable {
    // 图书ID
    private int bookId;
    // 书籍的描述信息
    private String bookDescriptor;
    // 书籍照片的Url
    private String bookImageUrl;
    // 盲文Url
    private String bookBrailleUrl;
    // 书籍名称
    private String bookName;
    // 中文Url
    private String bookChineseUrl;
    // 出版社
    private String bookPublish;
    // 阅读量
    private int readNumber;
    // 是否是已收藏的书籍
    private boolean isCollect;
    // 是否是已导入的书籍
    private int isLeadIn;

    /**
     * Sets only the descriptive and URL fields. readNumber and isLeadIn stay 0 and isCollect stays
     * false until their setters are called.
     */
    public BookInfo(int bookId, String bookDescriptor, String bookImageUrl, String bookBrailleUrl, String bookName, String bookChineseUrl, String bookPublish) {
        this.bookId = bookId;
        this.bookDescriptor = bookDescriptor;
        this.bookImageUrl = bookImageUrl;
        this.bookBrailleUrl = bookBrailleUrl;
        this.bookName = bookName;
        this.bookChineseUrl = bookChineseUrl;
        this.bookPublish = bookPublish;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public String getBookDescriptor() {
        return bookDescriptor;
    }

    public void setBookDescriptor(String bookDescriptor) {
        this.bookDescriptor = bookDescriptor;
    }

    public String getBookImageUrl() {
        return bookImageUrl;
    }

    public void setBookImageUrl(String bookImageUrl) {
        this.bookImageUrl = bookImageUrl;
    }

    public String getBookBrailleUrl() {
        return bookBrailleUrl;
    }

    public void setBookBrailleUrl(String bookBrailleUrl) {
        this.bookBrailleUrl = bookBrailleUrl;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookChineseUrl() {
        return bookChineseUrl;
    }

    public void setBookChineseUrl(String bookChineseUrl) {
        this.bookChineseUrl = bookChineseUrl;
    }

    public String getBookPublish() {
        return bookPublish;
    }

    public void setBookPublish(String bookPublish) {
        this.bookPublish = bookPublish;
    }

    /**
     * The read count is a plain int that nothing here increments or bounds.
     */
    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    /**
     * The flag follows boolean bean naming: isCollect reads it and setCollect writes it.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * isLeadIn is an int rather than a boolean, and neither this getter nor its setter limits the
     * values it may hold.
     */
    public int getIsLeadIn() {
        return isLeadIn;
    }

    public void setIsLeadIn(int isLeadIn) {
        this.isLeadIn = isLeadIn;
    }

    @Override
    public String toString() {
        // Prints every field, including the full description and all three URLs, so one book can
        // produce a long log line.
        return "BookInfo{" +
                "bookId=" + bookId +
                ", bookDescriptor='" + bookDescriptor + '\'' +
                ", bookImageUrl='" + bookImageUrl + '\'' +
                ", bookBrailleUrl='" + bookBrailleUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", bookChineseUrl='" + bookChineseUrl + '\'' +
                ", bookPublish='" + bookPublish + '\'' +
                ", readNumber=" + readNumber +
                ", isCollect=" + isCollect +
                ", isLeadIn=" + isLeadIn +
                '}';
    }
}
