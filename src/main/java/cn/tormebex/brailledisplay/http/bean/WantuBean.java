/*
 * Wraps three credential strings, a key id, a key secret and a security token, in a nested
 * DataBean, and both the outer class and DataBean declare Serializable.
 */
package cn.tormebex.brailledisplay.http.bean;

import java.io.Serializable;

public class WantuBean extends BaseBean implements Serializable{
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * Fields use capitalized names while setters take lowercase parameters, so the assignments
         * need no this prefix.
         */
        private String AccessKeySecret;
        private String SecurityToken;
        private String AccessKeyId;

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }
    }
}
