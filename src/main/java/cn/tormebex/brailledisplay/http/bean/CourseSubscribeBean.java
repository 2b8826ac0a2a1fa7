/*
 * Carries a subscribe reply: BaseBean's status and msg, plus a DataBean that holds one flag.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply of a course subscribe request.
 */
public class CourseSubscribeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Defaults to false, so a reply without data.is_subscribe reads as not subscribed.
         */
        private boolean is_subscribe;

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

    }
}
