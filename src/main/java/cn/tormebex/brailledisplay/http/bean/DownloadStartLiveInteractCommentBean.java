/*
 * Holds a live-room reply: data carries enter_count and comment_list. Each CommentList has an id,
 * a nickname, an int type and the comment text. Readers go through getData(), then the list, then
 * each comment's getters; the comment setters allow an entry to be changed after it is built.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with a live room's audience comments and head count.
 */
public class DownloadStartLiveInteractCommentBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so an absent count reads as 0.
         */
        private int enter_count;
        /**
         * Returned by reference with no copy, and null until set.
         */
        private List<CommentList> comment_list;

        public int getEnter_count() {
            return enter_count;
        }

        public void setEnter_count(int enter_count) {
            this.enter_count = enter_count;
        }

        public List<CommentList> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentList> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * The only constructor takes all four fields, so code that builds a comment itself must
         * supply an id, a nickname, a type and the text at once.
         */
        public static class CommentList {

            private int comment_id;
            private String comment_user_nickname;
            /**
             * This class attaches no meaning to any type value.
             */
            private int type;
            private String comment;

            public CommentList(int comment_id, String comment_user_nickname, int type, String comment) {
                this.comment_id = comment_id;
                this.comment_user_nickname = comment_user_nickname;
                this.type = type;
                this.comment = comment;
            }

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public String getComment_user_nickname() {
                return comment_user_nickname;
            }

            public void setComment_user_nickname(String comment_user_nickname) {
                this.comment_user_nickname = comment_user_nickname;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

        }
    }
}
