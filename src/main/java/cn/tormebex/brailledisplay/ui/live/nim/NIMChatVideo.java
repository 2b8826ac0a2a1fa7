/*
 * Wraps the NIM audio/video chat SDK in a lazily created singleton that answers incoming calls as
 * audio and reports call events to one NIMVideoEventListener. init stores the listener and
 * registers the online-status, hang-up, incoming-call and call-state observers. An incoming call
 * is kept only when the phone is idle and no chat is active; otherwise a control command is sent
 * back. receiveInComingCall accepts the stored chat id, and isCallingState marks an accepted call
 * so that onLeaveChannel is forwarded only for it. hangUp and onDestroy unregister the observers,
 * so registerAVChatInfo(true) or init must run again before another call can be seen.
 */
package cn.tormebex.brailledisplay.ui.live.nim;

import cn.tormebex.brailledisplay.utils.LogUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

public class NIMChatVideo {
    private final static String TAG = "NIMChatVideo";
    private final static String TAG1 = "sunnn";
    private NIMVideoEventListener mListener;
    private boolean isCallingState = false;
    /**
     * Id of the last incoming call kept for answering; receiveInComingCall accepts this one.
     */
    private long chatId;
    /**
     * Data of the last kept incoming call; hangUp takes its chat id from here.
     */
    AVChatData avChatData;

    private NIMChatVideo() {
    }

    /**
     * 获取单例对象
     */
    public static NIMChatVideo getInstance() {
        // The holder class is initialised on the first call, so the instance is built lazily and
        // the JVM makes that creation thread-safe.
        return NIMChatVideoHolder.instance;
    }

    public void init(NIMVideoEventListener listener) {
        LogUtil.e(TAG, "init:NIMChatVideo ");
        mListener = listener;
        registerAVChatInfo(true);
        LogUtil.e(TAG, "init: NIMChatVideo 音视频 init");
    }

    private static class NIMChatVideoHolder {
        private static final NIMChatVideo instance = new NIMChatVideo();
    }

    /**
     * 退登SDK
     */
    public void logoutAccount() {
        LogUtil.e(TAG, "NIMChatVideo logoutAccount: ");
        NIMClient.getService(AuthService.class).logout();
    }

    /**
     * 获取账号状态 (登录认证后才能获取)
     */
    public StatusCode getAccountStatus() {
        return NIMClient.getStatus();
    }

    /**
     * 注册或注销音视频相关监听
     */
    public void registerAVChatInfo(boolean registerKit) {
        LogUtil.e(TAG1, "音视频: 添加来电监听");
        // The flag applies to all four observers: true registers them, false removes them.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, registerKit);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, registerKit);
        AVChatManager.getInstance().observeIncomingCall(inComingCallObserver, registerKit);
        AVChatManager.getInstance().observeAVChatState(avchatStateObserverAuthor, registerKit);
    }

    /**
     * 用户收到来电
     * */
    private Observer<AVChatData> inComingCallObserver = new Observer<AVChatData>() {
        @Override
        public void onEvent(AVChatData data) {
            LogUtil.e(TAG1, "音视频 NIMChatVideo onEvent: data.id=" + data.getChatId());
            PhoneCallStateObserver.PhoneCallStateEnum stateEnum = PhoneCallStateObserver.getInstance().getPhoneCallState();
            LogUtil.e(TAG1, "音视频 NIMChatVideo onEvent: stateEnum=" + stateEnum);
            LogUtil.e(TAG1, "音视频 AVChatManager.getInstance().getCurrentChatId()=" + AVChatManager.getInstance().getCurrentChatId());
            // Both checks must pass: the phone reports IDLE and the SDK has no current chat (id
            // 0).
            if (PhoneCallStateObserver.getInstance().getPhoneCallState() == PhoneCallStateObserver.PhoneCallStateEnum.IDLE && AVChatManager.getInstance().getCurrentChatId() == 0) {  // 还没有通话 // 等待接听
                avChatData = data;
                chatId = data.getChatId();
                if (mListener != null) {
                    mListener.onVideoCalling();
                }
            } else {  // 已存在通话, 自动忙音对方
                // The stored avChatData and chatId keep pointing at the earlier call.
                AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9, null);
            }
        }
    };

    /**
     * 在线状态监听
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
        }
    };
    /**
     * 挂断通知监听
     * 用户挂断通话
     * */
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>(){
        @Override
        public void onEvent(AVChatCommonEvent hangUpInfo) {
            LogUtil.e(TAG1, "NIMChatVideo onEvent: hangUpInfo ---" + hangUpInfo.getEvent());
            // Any hang-up event clears the calling flag, but the listener is told only when the
            // peer hung up.
            isCallingState = false;
            if (mListener != null&& hangUpInfo.getEvent() == AVChatEventType.PEER_HANG_UP) {
                mListener.onVideoHangUp();
            }
        }
    };

    /**
     * 通话状态监听
     */
    private SimpleAVChatStateObserver avchatStateObserverAuthor = new SimpleAVChatStateObserver() {

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        }

        @Override
        public void onLeaveChannel() {//关闭连接
            LogUtils.e(TAG1, "onLeaveChannel");
            // True only after accept2 succeeded; it is cleared afterwards so a repeated leave
            // isn't reported twice.
            if (isCallingState) {// 是否已接受通话
                mListener.onLeaveChannel();
                isCallingState = false;
            }
            super.onLeaveChannel();
        }

        @Override
        public void onUserJoined(String account) {
        }

        @Override
        public void onUserLeave(String account, int event) {
            // 对方主动离开了房间。
            LogUtils.e(TAG1, "onUserLeave");
        }

        @Override
        public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
            return true;
        }

        @Override
        public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
            return true;
        }

        /**
         * 可用的存储空间已经小于设置的值
         *
         * @param spaceSize 当前可用的存储空间
         */
        @Override
        public void onLowStorageSpaceWarning(long spaceSize) {
        }

        @Override
        public void onCallEstablished() {  //连接建立
            // Forwards the SDK's connection-established event to the listener.
            mListener.onCallEstablished();
        }

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {
        }
    };

    /**
     * 被呼叫 收到邀请
     */
    public void receiveInComingCall() {
        LogUtil.e(TAG1, "NIMChatVideo receiveInComingCall: ");
        // RTC is enabled, video disabled and the speaker turned on before accepting, so the call
        // is answered as audio on the speaker.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().setSpeaker(true);
        AVChatManager.getInstance().accept2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                isCallingState = true;
            }

            @Override
            public void onFailed(int code) {
                //接听失败
                if (mListener != null)
                    mListener.onCallingError(code);
                // The listener gets the raw code either way; -1 is logged as a local start
                // failure, any other code as a connection failure.
                if (code == -1) {
                    LogUtil.e(TAG1, "receiveInComingCall onFailed:本地音视频启动失败 ");
                } else {
                    LogUtil.e(TAG1, "receiveInComingCall onFailed:建立连接失败 ");
                }
                // Release unregisters the observers and disables RTC, so they are registered again
                // right away to catch the next incoming call.
                releaseResource();
                registerAVChatInfo(true);
            }

            @Override
            public void onException(Throwable exception) {
                releaseResource();
                registerAVChatInfo(true);
            }
        });
    }

    /**
     * 挂断电话
     */
    public void hangUp() {
        // If no call was ever kept, only the resources are released.
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
        // Runs right after hangUp2 is issued, not in its callback, and leaves the observers
        // unregistered.
        releaseResource();
    }

    private void releaseResource() {
        // Observers are removed before RTC is disabled.
        registerAVChatInfo(false);
        AVChatManager.getInstance().disableRtc();
    }

    public void onDestroy() {
        // After this, the null checks in the incoming-call, hang-up and accept-failure paths skip
        // notification.
        mListener = null;
        registerAVChatInfo(false);
        LogUtil.e(TAG, "onDestroy: 音视频");
    }

    public interface NIMVideoEventListener {
        void onVideoCalling();

        void onCallingError(int code);

        void onLeaveChannel();

        void onCallEstablished();

        void onVideoHangUp();
    }
}
