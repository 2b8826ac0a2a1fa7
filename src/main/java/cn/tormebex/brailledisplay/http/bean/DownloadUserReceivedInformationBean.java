/*
 * Holds the reply for a delivery address: receiver name, phone and address, all as strings in a
 * DataBean under data. Each getter returns what was stored.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with the user's delivery address.
 */
public class DownloadUserReceivedInformationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three fields are null until set, and none is parsed or checked here, so the phone
         * keeps whatever format the reply used.
         */
        private String receive_name;
        private String receive_tel;
        private String receive_address;

        public String getReceive_name() {
            return receive_name;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public String getReceive_tel() {
            return receive_tel;
        }

        public void setReceive_tel(String receive_tel) {
            this.receive_tel = receive_tel;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

    }
}
