/*
 * Holds one comment on a course hour: who wrote it, their image, the text, any reply and when it
 * was created. Each field is a plain holder with a getter and setter, and nothing is checked or
 * derived. It does not extend BaseBean, so it has no status or msg of its own.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One comment on a course hour, with the author's reply.
 */
public class CourseHourCommentListBean {

    private int comment_id;
    /**
     * is_author is a boolean here and defaults to false when not set.
     */
    private boolean is_author;
    private String comment_user_nickname;
    private String comment_user_image;
    private String comment;
    /**
     * author_reply stays null when not set, so treat null as "no reply yet" before showing it.
     */
    private String author_reply;
    /**
     * create_time is kept as the raw String, and no date format is parsed or enforced here.
     */
    private String create_time;

    public int getComment_id() {
        return comment_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public boolean isIs_author() {
        return is_author;
    }

    public void setIs_author(boolean is_author) {
        this.is_author = is_author;
    }

    public String getComment_user_nickname() {
        return comment_user_nickname;
    }

    public void setComment_user_nickname(String comment_user_nickname) {
        this.comment_user_nickname = comment_user_nickname;
    }

    public String getComment_user_image() {
        return comment_user_image;
    }

    public void setComment_user_image(String comment_user_image) {
        this.comment_user_image = comment_user_image;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAuthor_reply() {
        return author_reply;
    }

    public void setAuthor_reply(String author_reply) {
        this.author_reply = author_reply;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

}
