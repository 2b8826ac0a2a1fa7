/*
 * Models a list of questions, each with its own comments. The outer class holds one DataBean,
 * whose question_and_answer_list carries QuestionAndAnswer entries, and each of those carries a
 * comment_list of CommentList entries. QuestionAndAnswer has the fields of the single-question
 * bean in this package plus question_id and is_recommend, but lacks the share fields. Field names
 * copy the sample JSON keys in the Javadoc, so renaming one breaks that match. Values are only
 * stored and returned, never checked or derived.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadQuestionAndAnswerListBean extends BaseBean {

    /**
     * data : {"question_and_answer_list":[{"question_id":0,"question":"","left_days":0,"answer_count":0,"author_nickname":"","has_finished_reward":true,"is_recommend":0,"is_author":true,"total_reward":0,"comment_list":[{"comment_user_nickname":"","comment_user_image":"","comment_id":0,"comment":"","author_reply":"","create_time":"","reward":0,"is_author":true}]}]}
     */

    private DataBean data;

    /**
     * Returns null when no data object was set or supplied; check it before calling
     * getQuestion_and_answer_list.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints DataBean through Object's default toString, so the output shows a class name and hash
     * rather than the list's contents.
     */
    @Override
    public String toString() {
        return "DownloadCouponListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Null, not empty, when the key is absent from the input, so a missing list reads as null
         * while an empty one reads as an empty list.
         */
        List<QuestionAndAnswer> question_and_answer_list;

        /**
         * Returns the stored list, not a copy, so sorting or filtering the result in place changes
         * this bean.
         */
        public List<QuestionAndAnswer> getQuestion_and_answer_list() {
            return question_and_answer_list;
        }

        public void setQuestion_and_answer_list(List<QuestionAndAnswer> question_and_answer_list) {
            this.question_and_answer_list = question_and_answer_list;
        }

        /**
         * One question in the list; its fields have no access modifier, so same-package code can
         * read them directly.
         */
        public static class QuestionAndAnswer {
            /**
             * question_id : 0
             * question :
             * left_days : 0
             * answer_count : 0
             * author_nickname :
             * has_finished_reward : true
             * is_recommend : 0
             * is_author : true
             * total_reward : 0
             * comment_list : [{"comment_user_nickname":"","comment_user_image":"","comment_id":0,"comment":"","author_reply":"","create_time":"","reward":0,"is_author":true}]
             */

            int question_id;
            String question;
            int left_days;
            int answer_count;
            String author_nickname;
            boolean has_finished_reward;
            /**
             * is_recommend is an int, unlike the boolean is_author and has_finished_reward, so it
             * is read as a number; 0, as in the sample, is also what a missing key leaves.
             */
            int is_recommend;
            boolean is_author;
            int total_reward;
            /**
             * comment_list belongs to each question, so two entries share a comment list only if
             * the same list was set on both through setComment_list.
             */
            List<CommentList> comment_list;

            /**
             * Returns 0 both for a zero id and for a missing question_id key, so 0 can't mark an
             * entry as absent.
             */
            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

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

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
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

            /**
             * Returns the stored comment list itself; changes made through it show in this entry.
             */
            public List<CommentList> getComment_list() {
                return comment_list;
            }

            public void setComment_list(List<CommentList> comment_list) {
                this.comment_list = comment_list;
            }

            /**
             * Comment entry nested under QuestionAndAnswer. It repeats the fields of the comment
             * type in DownloadQuestionAndAnswerBean but is its own class, so the two can't be
             * assigned to each other and a field change must be made in both.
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
                 * create_time stays the raw string from the input; nothing here parses it into a
                 * date.
                 */
                String create_time;
                /**
                 * reward is a plain int with no link to the parent's total_reward; no sum over
                 * comments is made here.
                 */
                int reward;
                boolean is_author;

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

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
}
