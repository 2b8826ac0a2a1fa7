// Stand-in for NetEase's IAVChatPlayAudioCallBack: receives the call's remote audio frames.
package com.netease.nimlib.sdk.avchat;

import com.netease.nrtc.sdk.audio.AudioFrame;

public interface IAVChatPlayAudioCallBack {
    boolean onPlayAudioFrame(AudioFrame audioFrame);
}
