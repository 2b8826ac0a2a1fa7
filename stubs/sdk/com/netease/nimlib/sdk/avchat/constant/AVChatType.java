// Stand-in for NetEase's AVChatType: the kind of call placed.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO
}
