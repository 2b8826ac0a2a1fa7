// Stand-in for NetEase IM's AuthService: a login succeeds with the LoginInfo when the account and
// token are both non-empty, else fails with 404 (no account) or 302 (no token); logout signs out.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (TextUtils.isEmpty(info.account)) {
            return new AbortableFuture<>(null, 404);
        }
        if (TextUtils.isEmpty(info.token)) {
            return new AbortableFuture<>(null, 302);
        }
        NIMClient.setStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(info, 200);
    }

    public void logout() {
        NIMClient.setStatus(StatusCode.UNLOGIN);
    }
}
