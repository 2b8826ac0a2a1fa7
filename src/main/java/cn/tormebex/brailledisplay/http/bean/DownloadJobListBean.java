/*
 * Maps a reply whose data holds job_list as a raw Gson JsonArray.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

/**
 * Reply with the jobs a user may pick.
 */
public class DownloadJobListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Untyped elements, so callers read each entry themselves. Null when absent.
         */
        private JsonArray job_list;

        public JsonArray getJob_list() {
            return job_list;
        }

        public void setJob_list(JsonArray job_list) {
            this.job_list = job_list;
        }

    }
}
