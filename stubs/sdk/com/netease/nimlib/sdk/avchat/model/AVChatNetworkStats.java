// Stand-in for NetEase's AVChatNetworkStats: the network figures the app logs.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int rtt;
    public int audioLostRate;
    public int videoLostRate;
}
