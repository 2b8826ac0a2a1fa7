/*
 * Maps a reply whose data holds job_advanced_test_list, a list of PaymentTestListBean. The list is
 * returned by reference with no copy and is null until set.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with one page of a subject's paid tests.
 */
public class DownloadJobAdvancedPaymentTestListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PaymentTestListBean> job_advanced_test_list;

        public List<PaymentTestListBean> getJob_advanced_test_list() {
            return job_advanced_test_list;
        }

        public void setJob_advanced_test_list(List<PaymentTestListBean> job_advanced_test_list) {
            this.job_advanced_test_list = job_advanced_test_list;
        }

    }
}
