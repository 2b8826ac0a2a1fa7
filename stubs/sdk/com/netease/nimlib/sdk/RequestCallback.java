// Stand-in for NetEase IM's RequestCallback: the outcome of a request such as a login.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
