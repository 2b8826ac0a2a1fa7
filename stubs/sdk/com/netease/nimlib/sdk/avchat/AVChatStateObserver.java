// Stand-in for NetEase's AVChatStateObserver: the call-state callbacks that the app's
// SimpleAVChatStateObserver and its subclasses implement.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int i);

    void onLeaveChannel();

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    boolean onAudioFrameFilter(AVChatAudioFrame frame);

    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onLowStorageSpaceWarning(long spaceSize);

    void onCallEstablished();

    void onAVRecordingCompletion(String account, String filePath);

    void onAudioRecordingCompletion(String filePath);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);

    void onDisconnectServer(int code);

    void onConnectionTypeChanged(int netType);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);
}
