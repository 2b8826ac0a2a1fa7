/*
 * Wraps the paid-or-not answer: data holds a DataBean whose single flag, is_payed, reports the
 * purchase.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply telling whether the user has paid for a course.
 */
public class RequestCourseHasPayedBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive, so it reads false both when the course is unpaid and when the field was
         * never set.
         */
        private boolean is_payed;

        public boolean isIs_payed() {
            return is_payed;
        }

        public void setIs_payed(boolean is_payed) {
            this.is_payed = is_payed;
        }

    }
}
