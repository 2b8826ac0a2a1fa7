// Stand-in for NetEase's AVChatVideoFrame: the type of a filtered video frame.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
}
