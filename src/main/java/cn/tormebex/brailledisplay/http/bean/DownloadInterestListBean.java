/*
 * Maps a reply whose data holds interest_list as a raw Gson JsonArray rather than typed objects.
 */
package cn.tormebex.brailledisplay.http.bean;

import com.google.gson.JsonArray;

/**
 * Reply with the interests a user may pick.
 */
public class DownloadInterestListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Elements are untyped JsonElements, so callers read each one's fields themselves. The
         * array is null when absent.
         */
        private JsonArray interest_list;

        public JsonArray getInterest_list() {
            return interest_list;
        }

        public void setInterest_list(JsonArray interest_list) {
            this.interest_list = interest_list;
        }

    }
}
