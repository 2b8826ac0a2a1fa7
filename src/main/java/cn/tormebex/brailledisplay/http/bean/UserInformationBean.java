/*
 * Wraps a user summary in a nested DataBean holding counters, flags, profile text and a raw Gson
 * JsonArray of interests. The outer class adds only the data member and a toString to BaseBean.
 * Each accessor passes its value through unchanged, so unset ints read 0, the flag reads false and
 * strings and the array read null.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

import java.io.Serializable;

public class UserInformationBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has no toString of its own, so this prints its class name and hash code rather than
     * field values.
     */
    @Override
    public String toString() {
        return "UserInformationBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Stored as a Gson JsonArray tree rather than a typed list, so each entry comes back as a
         * JsonElement the caller must convert, for example user_interest.get(0).getAsString() for
         * a string entry.
         */
        private JsonArray user_interest;
        private int total_learning_count;
        private String user_nickname;
        private int message_count;
        /**
         * The getter is named isIs_master because it adds is to the field name.
         */
        private boolean is_master;
        private String user_job;
        private String user_image_url;
        /**
         * Unlike the int counters around it this count is a String, so arithmetic or comparison
         * needs a parse first, for example Integer.parseInt("3") giving 3.
         */
        private String subscribe_course_count;
        private int user_score;
        private int learned_course_count;
        /**
         * The int counters here read 0 when never set, which cannot be told apart from a real
         * zero.
         */
        private int clock_in_days;
        private int user_zhi_coins;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_job() {
            return user_job;
        }

        public void setUser_job(String user_job) {
            this.user_job = user_job;
        }

        public int getTotal_learning_count() {
            return total_learning_count;
        }

        public void setTotal_learning_count(int total_learning_count) {
            this.total_learning_count = total_learning_count;
        }

        public JsonArray getUser_interest() {
            return user_interest;
        }

        public void setUser_interest(JsonArray user_interest) {
            this.user_interest = user_interest;
        }

        public int getClock_in_days() {
            return clock_in_days;
        }

        public void setClock_in_days(int clock_in_days) {
            this.clock_in_days = clock_in_days;
        }

        public int getUser_score() {
            return user_score;
        }

        public void setUser_score(int user_score) {
            this.user_score = user_score;
        }

        public int getLearned_course_count() {
            return learned_course_count;
        }

        public void setLearned_course_count(int learned_course_count) {
            this.learned_course_count = learned_course_count;
        }

        public int getUser_zhi_coins() {
            return user_zhi_coins;
        }

        public void setUser_zhi_coins(int user_zhi_coins) {
            this.user_zhi_coins = user_zhi_coins;
        }

        public boolean isIs_master() {
            return is_master;
        }

        public void setIs_master(boolean is_master) {
            this.is_master = is_master;
        }

        public String getSubscribe_course_count() {
            return subscribe_course_count;
        }

        public void setSubscribe_course_count(String subscribe_course_count) {
            this.subscribe_course_count = subscribe_course_count;
        }

        public int getMessage_count() {
            return message_count;
        }

        public void setMessage_count(int message_count) {
            this.message_count = message_count;
        }

        public String getUser_image_url() {
            return user_image_url;
        }

        public void setUser_image_url(String user_image_url) {
            this.user_image_url = user_image_url;

        }
    }
}
