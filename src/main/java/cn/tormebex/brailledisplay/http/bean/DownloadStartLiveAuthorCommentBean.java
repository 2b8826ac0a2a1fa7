/*
 * Models the reply for a live session's author comments. The outer class wraps one DataBean, which
 * holds the live id, an is_author flag, an enter_count and a list of AuthorCommentList entries.
 * Each entry carries its own comment id, commenter nickname, is_author flag, text and creation
 * time. Accessors only store and return values.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadStartLiveAuthorCommentBean extends BaseBean implements Serializable {

    /**
     * data : {"live_id":0,"is_author":true,"enter_count":0, "author_comment_list":[{"comment_id":0,"comment_user_nickname":"","is_author":true,"comment":"","create_time":""}]}

     */

    private DataBean data;

    /**
     * Returns null until data is set or supplied, so check it before reading live_id or the list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has no toString override, so data prints as a class name and hash, not its fields.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * data : {"live_id":0,"is_author":true,"enter_count":0, "author_comment_list":[{"comment_id":0,"comment_user_nickname":"","is_author":true,"comment":"","create_time":""}]}

         */
        int live_id;
        /**
         * This is_author is separate from the is_author on each comment entry; both default to
         * false when their key is missing.
         */
        boolean is_author;
        int enter_count;
        /**
         * Null, not empty, when author_comment_list is absent from the input.
         */
        List<AuthorCommentList> author_comment_list;

        public int getLive_id() {
            return live_id;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
        }

        public int getEnter_count() {
            return enter_count;
        }

        public void setEnter_count(int enter_count) {
            this.enter_count = enter_count;
        }

        /**
         * Returns the stored list, not a copy, so edits through it change this bean.
         */
        public List<AuthorCommentList> getAuthor_comment_list() {
            return author_comment_list;
        }

        public void setAuthor_comment_list(List<AuthorCommentList> author_comment_list) {
            this.author_comment_list = author_comment_list;
        }

        public static class AuthorCommentList {
            /**
             * comment_id : 0
             * comment_user_nickname :
             * is_author : true
             * comment :
             * create_time :
             */

            int comment_id;
            String comment_user_nickname;
            boolean is_author;
            String comment;
            /**
             * create_time is the raw string; no date parsing takes place here.
             */
            String create_time;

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

            public boolean isIs_author() {
                return is_author;
            }

            public void setIs_author(boolean is_author) {
                this.is_author = is_author;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
