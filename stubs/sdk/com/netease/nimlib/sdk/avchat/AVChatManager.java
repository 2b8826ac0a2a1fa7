// Stand-in for NetEase's AVChatManager (the audio/video call SDK is not served by any registry).
// There is no call service and no peer here: it keeps the call state the app sets (RTC, video,
// speaker, audience role, external audio, the current chat and whether it is joined) and the
// registered observers. A placed call succeeds and rings with no answer; accepting a chat joins it
// and tells the state observers the call is established; a hang-up or disableRtc leaves it.
// Incoming calls, callee acks and peer hang-ups would come from a peer, so none arrive.
package com.netease.nimlib.sdk.avchat;

import android.text.TextUtils;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;

import java.util.ArrayList;
import java.util.List;

public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();

    private final List<Observer<AVChatData>> incomingCallObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> calleeAckObservers = new ArrayList<>();
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private IAVChatPlayAudioCallBack playAudioCallBack;

    private boolean rtcEnabled;
    private boolean videoEnabled = true;
    private boolean speaker;
    private boolean audienceRole;
    private boolean externalAudioSource;
    private boolean joined;
    private long currentChatId;
    private long lastChatId;

    public static AVChatManager getInstance() {
        return instance;
    }

    public void enableRtc() {
        rtcEnabled = true;
    }

    public void disableRtc() {
        rtcEnabled = false;
        joined = false;
        currentChatId = 0;
    }

    public void disableVideo() {
        videoEnabled = false;
    }

    public void setSpeaker(boolean on) {
        speaker = on;
    }

    public void enableAudienceRole(boolean on) {
        audienceRole = on;
    }

    public void setExternalAudioSource(boolean on) {
        externalAudioSource = on;
    }

    public long getCurrentChatId() {
        return currentChatId;
    }

    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        if (!rtcEnabled) {
            callback.onFailed(-1);
            return;
        }
        if (TextUtils.isEmpty(account)) {
            callback.onFailed(404);
            return;
        }
        AVChatData data = new AVChatData(++lastChatId, account);
        currentChatId = data.getChatId();
        callback.onSuccess(data);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        if (!rtcEnabled || chatId == 0) {
            callback.onFailed(-1);
            return;
        }
        currentChatId = chatId;
        joined = true;
        callback.onSuccess(null);
        for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
            observer.onJoinedChannel(200, null, null, 0);
            observer.onCallEstablished();
        }
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        if (chatId == currentChatId) {
            currentChatId = 0;
            joined = false;
        }
        callback.onSuccess(null);
    }

    // Commands go to the peer; with none here they are only acknowledged.
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    // Audio for the peer; taken while a call is joined with the external source on.
    public boolean pushExternalAudioData(byte[] data, int samples, int sampleRate, int channels, int bytesPerSample, boolean block) {
        return joined && externalAudioSource;
    }

    public void registerPlayAudioCallBack(IAVChatPlayAudioCallBack callBack) {
        playAudioCallBack = callBack;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingCallObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(calleeAckObservers, observer, register);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(stateObservers, observer, register);
    }

    private static <T> void observe(List<T> list, T observer, boolean register) {
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }
}
