/*
 * Lazily created singleton for speech output. The one-argument TTSSpeak ignores null or empty text
 * and hands the rest to SystemTTS with priorityTemp, which stays 5 in this class. initTts writes a
 * log line, and a callback listener can be registered in a static field.
 */
package cn.tormebex.brailledisplay.utils;

import android.content.Context;
import android.text.TextUtils;

public class TTSUtils {


  private TTSUtils() {
  }

  /**
   * The static field is set when getInstance first touches the holder, and class initialization
   * runs once, so concurrent first calls get the same instance.
   */
  private static class TTSUtilsHolder {
    private static final TTSUtils instance = new TTSUtils();
  }

  public static final TTSUtils getInstance() {
    return TTSUtilsHolder.instance;
  }

  /**
   * 初始化
   */
  public void initTts(Context context) {
    LogUtils.e("sunnn", "Here!!!!!!!!!!!!!!!!!!!");
  }


  private static final String TAG = "TTSUtils";
  private static String voicerLocal = "xiaofeng";

  private String getResourcePath(Context context) {
    StringBuffer sb = new StringBuffer();
    return sb.toString();
  }

  private static int priorityTemp = 5;

  public static boolean isSpeaking = false;

  private String mSoundStringPrevious;
  private static String previousString = "";

  /**
   * @param text 内容
   */
  public void TTSSpeak(int priority, String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
  }

  /**
   * voice broadcast
   */
  public void TTSSpeak(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }
    SystemTTS.getInstance().playingTTS(priorityTemp, text);
  }


  public String getPreviousString() {
    return previousString;
  }

  /**
   * 停止播放
   */
  public void stopSpeaking() {
  }

  private static boolean isReleaseTts = false;

  public void releaseTts() {
  }


  /**
   * 设置合成接口的参数 示例：SpeechConstant.SPEED,""50
   */
  public void setTTSParameter(String key, String value) {
  }

  private static TTSUtilsInteface ttsUtilsInteface;

  public interface TTSUtilsInteface {
    void onInitXFTtsSuccess();
    void onSpeakBegin();
    void onCompleted();
  }

  /**
   * Stored statically, so one listener is shared by every instance; a later call replaces the
   * earlier listener.
   */
  public void setTTSUtilsInteface(TTSUtilsInteface ttsUtilsInteface) {
    TTSUtils.ttsUtilsInteface = ttsUtilsInteface;
  }

}
