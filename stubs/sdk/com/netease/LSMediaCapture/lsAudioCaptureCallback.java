// Stand-in for NetEase live capture's lsAudioCaptureCallback: receives each captured audio buffer.
package com.netease.LSMediaCapture;

public interface lsAudioCaptureCallback {
    void onAudioCapture(byte[] data, int len);
}
