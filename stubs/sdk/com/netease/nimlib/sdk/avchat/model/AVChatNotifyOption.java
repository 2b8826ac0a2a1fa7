// Stand-in for NetEase's AVChatNotifyOption: the options sent with a placed call.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
    public boolean forceKeepCalling;
}
