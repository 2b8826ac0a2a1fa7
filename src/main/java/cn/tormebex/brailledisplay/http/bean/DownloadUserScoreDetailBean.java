/*
 * Wraps a response whose data part reports a user's score standing. It holds a total score, a
 * clock-in day count, a separate krnavi score, and flags for the clock-in, comment, share,
 * daily-target and krnavi conditions. The outer object only holds and prints data, and DataBean is
 * a flat set of getter and setter pairs with no derived values.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class DownloadUserScoreDetailBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data is printed through DataBean's inherited Object.toString, so only a class name and hash
     * code appear, not the scores or flags.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Primitive fields default to 0 and false, so a missing value cannot be told apart from a
         * real zero or false.
         */
        private int clock_in_days;
        /**
         * Stored as given. It is not computed from the other flags or from either score.
         */
        private boolean is_achieve_daily_score;
        private boolean is_clock_in;
        private boolean is_comment;
        private boolean is_krnavi_achieve_score;
        private boolean is_krnavi_user;
        private boolean is_share_app;
        /**
         * krnavi_score and user_score are separate ints, and neither is added into the other here.
         */
        private int krnavi_score;
        private int user_score;

        public int getUser_score() {
            return user_score;
        }

        public void setUser_score(int user_score) {
            this.user_score = user_score;
        }

        public boolean isIs_share_app() {
            return is_share_app;
        }

        public void setIs_share_app(boolean is_share_app) {
            this.is_share_app = is_share_app;
        }

        public boolean isIs_krnavi_user() {
            return is_krnavi_user;
        }

        public void setIs_krnavi_user(boolean is_krnavi_user) {
            this.is_krnavi_user = is_krnavi_user;
        }

        public boolean isIs_krnavi_achieve_score() {
            return is_krnavi_achieve_score;
        }

        public void setIs_krnavi_achieve_score(boolean is_krnavi_achieve_score) {
            this.is_krnavi_achieve_score = is_krnavi_achieve_score;
        }

        public int getClock_in_days() {
            return clock_in_days;
        }

        public void setClock_in_days(int clock_in_days) {
            this.clock_in_days = clock_in_days;
        }

        public int getKrnavi_score() {
            return krnavi_score;
        }

        public void setKrnavi_score(int krnavi_score) {
            this.krnavi_score = krnavi_score;
        }

        public boolean isIs_clock_in() {
            return is_clock_in;
        }

        public void setIs_clock_in(boolean is_clock_in) {
            this.is_clock_in = is_clock_in;
        }

        public boolean isIs_comment() {
            return is_comment;
        }

        public void setIs_comment(boolean is_comment) {
            this.is_comment = is_comment;
        }

        public boolean isIs_achieve_daily_score() {
            return is_achieve_daily_score;
        }

        public void setIs_achieve_daily_score(boolean is_achieve_daily_score) {
            this.is_achieve_daily_score = is_achieve_daily_score;
        }
    }
}
