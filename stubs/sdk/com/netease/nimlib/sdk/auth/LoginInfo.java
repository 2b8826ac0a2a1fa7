// Stand-in for NetEase IM's LoginInfo: the account and token the app signs in with.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {

    final String account;
    final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }
}
