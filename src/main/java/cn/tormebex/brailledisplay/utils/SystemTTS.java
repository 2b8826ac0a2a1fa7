/*
 * Keeps one app-wide text-to-speech engine, using a holder class that builds the singleton on the
 * first getInstance call. initSystemTTS must run before speaking: it creates the engine, and once
 * the engine reports success it sets Chinese, pitch and speed, routes finished utterances to the
 * SystemTTSListener and reports whether the language is usable. playingTTS is the priority-aware
 * entry point: it stops current speech and hands the text to playText, unless speech is running
 * and the new priority number is larger than the stored one.
 */
package cn.tormebex.brailledisplay.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

@SuppressLint("NewApi")
public class SystemTTS {
    private TextToSpeech textToSpeech;
    private Context mContext;
    /**
     * Starts true, so playText is not blocked before initialization finishes; it becomes false
     * only when the language data is missing or unsupported, and then every later playText returns
     * at once.
     */
    private boolean isSuccess = true;
    int lastUtterance = 0;
    private SystemTTSListener mySystemTTSListener = null;
    /**
     * Priority of the last text accepted by playingTTS, where a smaller number wins; it starts at
     * 5.
     */
    int priorityTemp = 5;

    public static final SystemTTS getInstance() {
        return SystemTTSHolder.instance;
    }

    private static class SystemTTSHolder {
        private static final SystemTTS instance = new SystemTTS();
    }

    private SystemTTS() {

    }

    //初始化
    public void initSystemTTS(Context context, SystemTTSListener listener) {
        this.mySystemTTSListener = listener;
        // The application context lets this long-lived singleton avoid holding on to a single
        // Activity.
        mContext = context.getApplicationContext();
        textToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                if (arg0 == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.setPitch(1.0f);
                    textToSpeech.setSpeechRate(1.5f);
                    textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                        @Override
                        public void onStart(String s) {

                        }

                        @Override
                        public void onDone(String s) {
                            // Runs once per finished utterance, so the listener passed to
                            // initSystemTTS must not be null.
                            mySystemTTSListener.TtsPlayingEnd();
                            LogUtils.e("sunnn", "onDone---------------");
                        }

                        @Override
                        public void onError(String arg0) {


                        }
                    });
                    // Any other result from setLanguage counts as success.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isSuccess = false;
                        mySystemTTSListener.onInitTtsError();
                    } else {
                        mySystemTTSListener.onInitTtsSuccess();
                    }
                }
            }
        });
    }

    //添加播放内容
    public void playText(String text) {
        if (!isSuccess) {
            return;
        }
        lastUtterance++;
        HashMap<String, String> myHashAlarm = new HashMap();
        // Every utterance gets the same id, so onDone cannot tell which text has just finished.
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "test");
        if (textToSpeech != null) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, myHashAlarm);
        }
    }

    public void playingTTS(int priorityTemp, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (textToSpeech != null) {
            if (textToSpeech.isSpeaking()) {
                // If the stored priority is 2 while speaking, a call with 3 is dropped, while a
                // call with 1 or 2 interrupts it; when nothing is speaking, any priority is
                // accepted.
                if (priorityTemp > this.priorityTemp) {
                    return;
                }
            }
            this.priorityTemp = priorityTemp;
            // Stopping first means the QUEUE_ADD inside playText starts the new text at once
            // instead of after the old one.
            stopSpeak();
            playText(text);
        }
    }

    //停止播放
    public void stopSpeak() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public boolean isPlaying() {
        return textToSpeech.isSpeaking();
    }

    public interface SystemTTSListener {
        void onInitTtsSuccess();

        void onInitTtsError();

        void TtsPlayingEnd();
    }
}
