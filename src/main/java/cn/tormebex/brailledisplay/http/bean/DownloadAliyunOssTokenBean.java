/*
 * Carries a reply with three upload credentials, held under BaseBean's status and msg in a nested
 * DataBean.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * Reply with the OSS upload credentials, the same fields as WantuBean.
 */
public class DownloadAliyunOssTokenBean extends BaseBean {

    /**
     * data is null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The three fields are capitalised, unlike the other beans, and keep that spelling in
         * their setters. Each stays null if absent, and nothing here checks that all three are
         * present together.
         */
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }

    }
}
