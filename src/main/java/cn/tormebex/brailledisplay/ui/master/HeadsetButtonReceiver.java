/*
 * onReceive turns each incoming intent into at most one listener call: a media-button key release
 * picks the matching playback action, and a wired unplug or a Bluetooth disconnect asks for a
 * pause. Nothing happens until setOnHeadsetListener has run on some instance, since the listener
 * is checked first.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Turns headset events into playback actions for the course player: media buttons (play/pause,
 * next, previous, fast forward, rewind) and a pause when a wired or Bluetooth headset goes away.
 * Media buttons reach the instance the system creates from the manifest, so the listener is
 * shared by all instances.
 */
public class HeadsetButtonReceiver extends BroadcastReceiver {

    /**
     * Static so a listener set through one instance is seen by the instance the system creates for
     * a broadcast; setting it again replaces it, and null turns all handling off.
     */
    private static onHeadsetListener headsetListener;

    public interface onHeadsetListener {
        void headsetPlayOrPause();

        void headsetPause();

        void headsetPlayNext();

        void headsetPlayPrevious();

        void headsetPlaySkipForward();

        void headsetPlaySkipBackward();
    }

    /**
     * The system needs this public no-argument constructor to create the receiver from the
     * manifest.
     */
    public HeadsetButtonReceiver() {
    }

    /** Makes this app's manifest receiver the one that gets the media buttons. */
    public HeadsetButtonReceiver(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.registerMediaButtonEventReceiver(new ComponentName(context.getPackageName(), HeadsetButtonReceiver.class.getName()));
    }

    public void setOnHeadsetListener(onHeadsetListener listener) {
        headsetListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (headsetListener == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key release counts, so a press, which sends a down and an up event, acts
            // once; an intent without a key event is ignored.
            if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                return;
            }
            switch (event.getKeyCode()) {
                // The hook button, play/pause and play all toggle; pause always pauses, and any
                // key not listed does nothing.
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    headsetListener.headsetPlayOrPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    headsetListener.headsetPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    headsetListener.headsetPlayNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    headsetListener.headsetPlayPrevious();
                    break;
                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                    headsetListener.headsetPlaySkipForward();
                    break;
                case KeyEvent.KEYCODE_MEDIA_REWIND:
                    headsetListener.headsetPlaySkipBackward();
                    break;
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // A state of 0 means the headset was pulled out; a missing extra also reads as 0 and
            // pauses.
            if (intent.getIntExtra("state", 0) == 0) {
                headsetListener.headsetPause();
            }
        } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // The default of -1 keeps an intent without the state extra from counting as a
            // disconnect.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1) == BluetoothProfile.STATE_DISCONNECTED) {
                headsetListener.headsetPause();
            }
        }
    }
}
