/*
 * Serializable holder for an access token, the app version name, and a NIM token and NIM account
 * pair, all set by the constructor. Each setter returns the same object, so updates can be
 * chained, as in bean.setNIMToken(t).setNIMAccount(a).
 */
package cn.tormebex.brailledisplay.service;

import java.io.Serializable;

public class AccountBean implements Serializable {

    private String access_token_original;
    private String AppVersionName;
    private String NIMToken;
    private String NIMAccount;

    /**
     * All four parameters are Strings, so callers must keep the order: token, version name, NIM
     * token, NIM account. A swap still compiles.
     */
    public AccountBean(String access_token_original, String appVersionName, String NIMToken, String NIMAccount) {
        this.access_token_original = access_token_original;
        AppVersionName = appVersionName;
        this.NIMToken = NIMToken;
        this.NIMAccount = NIMAccount;
    }

    public String getAccess_token_original() {
        return access_token_original;
    }

    public AccountBean setAccess_token_original(String access_token_original) {
        this.access_token_original = access_token_original;
        return this;
    }

    public String getAppVersionName() {
        return AppVersionName;
    }

    public AccountBean setAppVersionName(String appVersionName) {
        AppVersionName = appVersionName;
        return this;
    }

    public String getNIMToken() {
        return NIMToken;
    }

    public AccountBean setNIMToken(String NIMToken) {
        this.NIMToken = NIMToken;
        return this;
    }

    public String getNIMAccount() {
        return NIMAccount;
    }

    public AccountBean setNIMAccount(String NIMAccount) {
        this.NIMAccount = NIMAccount;
        return this;
    }

    @Override
    public String toString() {
        // Prints all four values exactly as stored, tokens included. A null field shows as 'null'
        // inside its quotes.
        return "AccountBean{" +
                "access_token_original='" + access_token_original + '\'' +
                ", AppVersionName='" + AppVersionName + '\'' +
                ", NIMToken='" + NIMToken + '\'' +
                ", NIMAccount='" + NIMAccount + '\'' +
                '}';
    }
}
