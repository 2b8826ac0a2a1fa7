// Stand-in for NetEase IM's AbortableFuture: holds the answer of a request and hands it to the
// callback on the main thread, after the caller has set it, as the service would answer later.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class AbortableFuture<T> {

    private final T result;
    private final int code;

    // A null result is a failure with the given code.
    public AbortableFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
