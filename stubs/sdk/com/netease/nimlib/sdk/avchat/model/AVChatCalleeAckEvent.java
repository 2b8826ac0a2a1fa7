// Stand-in for NetEase's AVChatCalleeAckEvent: the callee's answer to a placed call.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCalleeAckEvent {

    private AVChatEventType event;

    public AVChatEventType getEvent() {
        return event;
    }
}
