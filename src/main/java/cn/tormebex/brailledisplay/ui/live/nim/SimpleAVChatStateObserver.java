/*
 * Gives the NIM call SDK's observer interface a do-nothing default, so a subclass overrides only
 * the callbacks it needs. The methods hold no state, so an override never has to call super and
 * one instance behaves like many.
 */
package cn.tormebex.brailledisplay.ui.live.nim;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

/**
 * Call-state observer with every callback empty (frame filters let frames through), so the live
 * screens override only the events they need.
 */
public class SimpleAVChatStateObserver implements AVChatStateObserver {

    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onUserJoined(String account) {
    }

    @Override
    public void onUserLeave(String account, int event) {
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        // Answers true for every frame without reading it, so an override that only observes audio
        // should still return true to keep this pass-through behaviour.
        return true;
    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        // maybeDualInput is ignored too; every video frame gets true whether or not it came from a
        // dual input.
        return true;
    }

    @Override
    public void onLowStorageSpaceWarning(long spaceSize) {
    }

    @Override
    public void onCallEstablished() {
    }

    @Override
    public void onAVRecordingCompletion(String account, String filePath) {
    }

    @Override
    public void onAudioRecordingCompletion(String filePath) {
    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
    }

    @Override
    public void onDisconnectServer(int code) {
    }

    @Override
    public void onConnectionTypeChanged(int netType) {
    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
    }
}
