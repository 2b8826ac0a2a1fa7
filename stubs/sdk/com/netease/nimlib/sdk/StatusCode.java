// Stand-in for NetEase IM's StatusCode: the sign-in states the stand-in NIMClient keeps.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED
}
