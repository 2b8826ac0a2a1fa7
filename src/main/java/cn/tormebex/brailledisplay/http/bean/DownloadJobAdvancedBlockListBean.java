/*
 * Maps a reply whose data holds job_advanced_block_list, a list of JobAdvancedBlockListBean.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.util.List;

/**
 * Reply with the job-advanced blocks.
 */
public class DownloadJobAdvancedBlockListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Returned by reference with no copy. It stays null until set, so callers must guard
         * before iterating.
         */
        private List<JobAdvancedBlockListBean> job_advanced_block_list;

        public List<JobAdvancedBlockListBean> getJob_advanced_block_list() {
            return job_advanced_block_list;
        }

        public void setJob_advanced_block_list(List<JobAdvancedBlockListBean> job_advanced_block_list) {
            this.job_advanced_block_list = job_advanced_block_list;
        }

    }
}
