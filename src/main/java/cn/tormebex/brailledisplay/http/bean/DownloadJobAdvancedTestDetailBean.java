/*
 * Maps a reply whose data holds test_detail_list, a list of TestDetailBean returned by reference
 * with no copy and null until set.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with one page of a master course test's questions.
 */
public class DownloadJobAdvancedTestDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TestDetailBean> test_detail_list;

        public List<TestDetailBean> getTest_detail_list() {
            return test_detail_list;
        }

        public void setTest_detail_list(List<TestDetailBean> test_detail_list) {
            this.test_detail_list = test_detail_list;
        }

    }
}
