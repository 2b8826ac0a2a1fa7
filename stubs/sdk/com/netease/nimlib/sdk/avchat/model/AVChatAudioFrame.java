// Stand-in for NetEase's AVChatAudioFrame: the type of a filtered audio frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatAudioFrame {
}
