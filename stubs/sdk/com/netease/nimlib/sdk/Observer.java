// Stand-in for NetEase IM's Observer: receives the events the stand-in services report.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
