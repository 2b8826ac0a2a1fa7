/*
 * Wraps a list of GrandMasterCourseListBean entries together with an int order_type in DataBean
 * under the outer data field. The accessors only store and return.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

public class DownloadMasterCourseListBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DownloadUserDocListBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean{
        /**
         * order_type is only recorded. This class does not sort master_course_list by it, so the
         * list keeps whatever order it arrived in.
         */
        int order_type;
        List<GrandMasterCourseListBean> master_course_list;

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public List<GrandMasterCourseListBean> getMaster_course_list() {
            return master_course_list;
        }

        public void setMaster_course_list(List<GrandMasterCourseListBean> master_course_list) {
            this.master_course_list = master_course_list;
        }
    }

}
