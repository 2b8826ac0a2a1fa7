// Stand-in for NetEase live capture's lsMediaCapture (the LSMediaCapture SDK is not served by any
// registry). There is no microphone or RTMP push here: it takes the parameters, and while
// streaming feeds the audio callback silent buffers of 16-bit mono 44.1 kHz PCM (1024 samples
// every 23 ms) for the app to mix into. It reports to the message handler on the main thread with
// the codes the app's handler reads: 2 when init fails (no push URL), 24 started, 25 stopped.
package com.netease.LSMediaCapture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class lsMediaCapture {

    private static final int FRAME_BYTES = 2048;
    private static final long FRAME_MS = 23;

    public enum StreamType {
        AUDIO
    }

    public enum FormatType {
        RTMP
    }

    public static class LsMediaCapturePara {
        Context context;
        lsMessageHandler messageHandler;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setMessageHandler(lsMessageHandler messageHandler) {
            this.messageHandler = messageHandler;
        }
    }

    public static class LiveStreamingPara {
        StreamType streamType;
        FormatType formatType;

        public void setStreamType(StreamType streamType) {
            this.streamType = streamType;
        }

        public void setFormatType(FormatType formatType) {
            this.formatType = formatType;
        }
    }

    private final lsMessageHandler messageHandler;
    private lsAudioCaptureCallback audioCallback;
    private String url;
    // The thread feeding the audio callback; null when not streaming.
    private volatile Thread feeder;

    public lsMediaCapture(LsMediaCapturePara para) {
        messageHandler = para.messageHandler;
    }

    public boolean initLiveStream(LiveStreamingPara para, String url) {
        this.url = url;
        if (TextUtils.isEmpty(url)) {
            report(2);
            return false;
        }
        return true;
    }

    public void setAudioRawDataCB(lsAudioCaptureCallback callback) {
        audioCallback = callback;
    }

    public void startLiveStreaming() {
        if (TextUtils.isEmpty(url) || feeder != null) {
            return;
        }
        feeder = new Thread(new Runnable() {
            @Override
            public void run() {
                while (feeder == Thread.currentThread()) {
                    byte[] frame = new byte[FRAME_BYTES];
                    if (audioCallback != null) {
                        audioCallback.onAudioCapture(frame, frame.length);
                    }
                    try {
                        Thread.sleep(FRAME_MS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        feeder.setDaemon(true);
        feeder.start();
        report(24);
    }

    public void stopLiveStreaming() {
        if (feeder == null) {
            return;
        }
        feeder = null;
        report(25);
    }

    public void uninitLsMediaCapture(boolean b) {
        feeder = null;
        url = null;
    }

    private void report(final int msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                messageHandler.handleMessage(msg, null);
            }
        });
    }
}
