/*
 * Maps a reply whose data holds test_detail_list, a list of PaymentTestDetailBean returned by
 * reference with no copy and null until set.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with one page of a paid test's questions.
 */
public class DownloadJobAdvancedPaymentTestDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<PaymentTestDetailBean> test_detail_list;

        public List<PaymentTestDetailBean> getTest_detail_list() {
            return test_detail_list;
        }

        public void setTest_detail_list(List<PaymentTestDetailBean> test_detail_list) {
            this.test_detail_list = test_detail_list;
        }

    }
}
