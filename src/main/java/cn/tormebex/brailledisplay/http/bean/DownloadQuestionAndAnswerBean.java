/*
 * Models the reply for a single question with its comments. The outer class holds one DataBean in
 * data. DataBean holds the question text, counters, flags, share text and a comment_list of
 * CommentList entries, each with the commenter, the comment, a reply and a reward. Field names
 * copy the keys of the sample JSON in the Javadoc, so a mapper that binds by field name can fill
 * them without annotations. Nothing is checked or computed; every accessor stores or returns the
 * value as given.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadQuestionAndAnswerBean extends BaseBean {

    /**
     * data : {"question":"","left_days":0,"answer_count":0,"author_nickname":"","has_finished_reward":true,"is_author":true,"total_reward":0,"share_title":"","share_content":"","comment_list":[{"comment_user_nickname":"","comment_user_image":"","comment_id":0,"comment":"","author_reply":"","create_time":"","reward":0,"is_author":true}]}
     */

    private DataBean data;

    /**
     * Returns null when no data object was set or supplied, so callers should check it before
     * reaching into DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has no toString of its own, so data prints through Object's default as a class name
     * and hash, not its fields; a null data prints as data=null.
     */
    @Override
    public String toString() {
        return "DownloadCouponListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * question :
         * left_days : 0
         * answer_count : 0
         * author_nickname :
         * has_finished_reward : true
         * is_author : true
         * total_reward : 0
         * share_title :
         * share_content :
         * comment_list : [{"comment_user_nickname":"","comment_user_image":"","comment_id":0,"comment":"","author_reply":"","create_time":"","reward":0,"is_author":true}]
         */

        String question;
        /**
         * left_days and the other int fields read 0 both when the input sends 0 and when the key
         * is missing, so 0 can't tell the two apart.
         */
        int left_days;
        int answer_count;
        String author_nickname;
        /**
         * The boolean fields default to false when their key is missing, even though the sample
         * shows true.
         */
        boolean has_finished_reward;
        boolean is_author;
        int total_reward;
        String share_title;
        String share_content;
        /**
         * comment_list stays null, not empty, when the key is absent, so iterate it only after a
         * null check.
         */
        List<CommentList> comment_list;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getLeft_days() {
            return left_days;
        }

        public void setLeft_days(int left_days) {
            this.left_days = left_days;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public String getAuthor_nickname() {
            return author_nickname;
        }

        public void setAuthor_nickname(String author_nickname) {
            this.author_nickname = author_nickname;
        }

        public boolean isHas_finished_reward() {
            return has_finished_reward;
        }

        public void setHas_finished_reward(boolean has_finished_reward) {
            this.has_finished_reward = has_finished_reward;
        }

        public boolean isIs_author() {
            return is_author;
        }

        public void setIs_author(boolean is_author) {
            this.is_author = is_author;
        }

        public int getTotal_reward() {
            return total_reward;
        }

        public void setTotal_reward(int total_reward) {
            this.total_reward = total_reward;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<CommentList> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentList> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * One comment entry. Its fields have no access modifier, so code in the same package can
         * reach them without the accessors. It has the same shape as the comment type in
         * DownloadQuestionAndAnswerListBean but is a separate class, so edits to one do not carry
         * over to the other.
         */
        public static class CommentList {
            /**
             * comment_user_nickname :
             * comment_user_image :
             * comment_id : 0
             * comment :
             * author_reply :
             * create_time :
             * reward : 0
             * is_author : true
             */

            String comment_user_nickname;
            String comment_user_image;
            int comment_id;
            String comment;
            String author_reply;
            /**
             * create_time is kept as the raw string with no date parsing, so its format is
             * whatever the input sent.
             */
            String create_time;
            int reward;
            boolean is_author;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            /**
             * isIs_author is the accessor for is_author, formed from the boolean is- prefix plus
             * the field name as it stands.
             */
            public boolean isIs_author() {
                return is_author;
            }

            public void setIs_author(boolean is_author) {
                this.is_author = is_author;
            }

            public String getComment_user_image() {
                return comment_user_image;
            }

            public void setComment_user_image(String comment_user_image) {
                this.comment_user_image = comment_user_image;
            }

            public int getComment_id() {
                return comment_id;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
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

            public int getReward() {
                return reward;
            }

            public void setReward(int reward) {
                this.reward = reward;
            }

            public String getComment_user_nickname() {
                return comment_user_nickname;
            }

            public void setComment_user_nickname(String comment_user_nickname) {
                this.comment_user_nickname = comment_user_nickname;
            }
        }
    }
}
