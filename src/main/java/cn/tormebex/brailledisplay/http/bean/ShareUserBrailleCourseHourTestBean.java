/*
 * Carries, in a nested DataBean under BaseBean, one test result: a float ranking, the score, a
 * total learning count, a right answer count, a comment, and the user's nickname and image URL.
 * The outer toString prints data by concatenation. DataBean does not override toString, so the
 * text shows its class name and hash, or null when no data is set.
 */
package cn.tormebex.brailledisplay.http.bean;

public class ShareUserBrailleCourseHourTestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @Override
    public String toString() {
        return "DownloadCouponListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * All fields are public and also have getters and setters, so any class can write them
     * directly and bypass the setters. The setters add no logic, so both routes give the same
     * result.
     */
    public static class DataBean {

        /**
         * A float, unlike the int counts, so it can hold a fractional value. It is stored as
         * received and reads 0.0 when unset.
         */
        public float ranking;
        public int test_score;
        public int total_learning_count;
        /**
         * No check ties this count to total_learning_count or test_score; each is stored on its
         * own.
         */
        public int right_answer_count;
        public String test_comment;
        public String user_nickname;
        public String user_image_url;

        public float getRanking() {
            return ranking;
        }

        public void setRanking(float ranking) {
            this.ranking = ranking;
        }

        public int getTest_score() {
            return test_score;
        }

        public void setTest_score(int test_score) {
            this.test_score = test_score;
        }

        public int getTotal_learning_count() {
            return total_learning_count;
        }

        public void setTotal_learning_count(int total_learning_count) {
            this.total_learning_count = total_learning_count;
        }

        public int getRight_answer_count() {
            return right_answer_count;
        }

        public void setRight_answer_count(int right_answer_count) {
            this.right_answer_count = right_answer_count;
        }

        public String getTest_comment() {
            return test_comment;
        }

        public void setTest_comment(String test_comment) {
            this.test_comment = test_comment;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_image_url() {
            return user_image_url;
        }

        public void setUser_image_url(String user_image_url) {
            this.user_image_url = user_image_url;
        }
    }
}
