// Stand-in for NetEase's AudioFrame: a frame of the call's remote 16-bit PCM audio.
package com.netease.nrtc.sdk.audio;

import java.nio.ByteBuffer;

public class AudioFrame {

    private ByteBuffer data;
    private int channels;
    private int samplesPerChannel;
    private int bytesPerSample;
    private int samplesPerSec;

    public ByteBuffer getData() {
        return data;
    }

    public int getChannels() {
        return channels;
    }

    public int getSamplesPerChannel() {
        return samplesPerChannel;
    }

    public int getBytesPerSample() {
        return bytesPerSample;
    }

    public int getSamplesPerSec() {
        return samplesPerSec;
    }
}
