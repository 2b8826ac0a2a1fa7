// Stand-in for NetEase's AVChatCommonEvent: a call event such as a peer's hang-up.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;

public class AVChatCommonEvent {

    private AVChatEventType event;
    private long chatId;
    private String account;
    private String extra;

    public AVChatEventType getEvent() {
        return event;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }

    public String getExtra() {
        return extra;
    }
}
