// Stand-in for NetEase live capture's lsMessageHandler: receives the capture's message codes.
package com.netease.LSMediaCapture;

public interface lsMessageHandler {
    void handleMessage(int msg, Object object);
}
