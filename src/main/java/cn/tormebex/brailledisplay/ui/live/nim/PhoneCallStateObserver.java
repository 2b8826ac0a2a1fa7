package cn.tormebex.brailledisplay.ui.live.nim;

import android.content.Context;
import android.media.AudioManager;

import cn.tormebex.brailledisplay.base.MainApplication;

/**
 * Tells whether the phone is busy with a call, so an incoming live call is only taken when it is
 * idle. Read from the audio mode, which needs no phone permission.
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,
        INCOMING_CALL,
        OUTGOING_CALL
    }

    private static final PhoneCallStateObserver instance = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return instance;
    }

    public PhoneCallStateEnum getPhoneCallState() {
        AudioManager audioManager = (AudioManager) MainApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getMode()) {
            case AudioManager.MODE_RINGTONE:
                return PhoneCallStateEnum.INCOMING_CALL;
            case AudioManager.MODE_IN_CALL:
                return PhoneCallStateEnum.OUTGOING_CALL;
            default:
                return PhoneCallStateEnum.IDLE;
        }
    }
}
