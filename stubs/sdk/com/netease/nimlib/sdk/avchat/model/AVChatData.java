// Stand-in for NetEase's AVChatData: a call's chat id and the other side's account.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {

    private final long chatId;
    private final String account;

    public AVChatData(long chatId, String account) {
        this.chatId = chatId;
        this.account = account;
    }

    public long getChatId() {
        return chatId;
    }

    public String getAccount() {
        return account;
    }
}
