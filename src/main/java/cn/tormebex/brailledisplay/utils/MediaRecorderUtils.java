/*
 * Records microphone audio through one shared instance into a new AAC file, named by timestamp, in
 * a tormebex/video folder on external storage. start prepares the folder and file, shuts down any
 * recorder still held, and then configures and starts a new one; stop ends and releases it. The
 * fields mediaRecorder, isRecording and file carry state between calls, so getVoiceFile and delete
 * act on the file made by the latest start. If start fails, it releases the recorder and deletes
 * the new file, so getVoiceFile then returns null.
 */
package cn.tormebex.brailledisplay.utils;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * *集成要求：麦克风录制
 * 1.增加权限
 * <uses-permission android:name="android.permission.RECORD_AUDIO"/>
 */

public class MediaRecorderUtils {

    private MediaRecorder mediaRecorder;
    private boolean isRecording;
    private File file;
    private String fileName;
    private File parentFile;

    private static class SingletonHolder {
        private static final MediaRecorderUtils instance = new MediaRecorderUtils();
    }

    public static MediaRecorderUtils getInstance() {
        return SingletonHolder.instance;
    }

    public void start() {
        try {
            File parentFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/tormebex/video");
            if (!parentFile.exists()) {
                try {
                    parentFile.mkdirs();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A millisecond timestamp gives each start its own file, and the field then points
            // only to the newest one; files from earlier starts stay on disk, since delete removes
            // only the current file.
            file = new File(parentFile, System.currentTimeMillis() + ".aac");
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            LogUtils.e("111111111 ", file.getAbsolutePath());

            // MediaRecorder needs source, then format, then encoder and output file, then
            // prepare() before start(). Any other order throws IllegalStateException, which the
            // catch below prints before releasing the recorder and clearing isRecording.
            if (mediaRecorder != null) {
                // A recorder left from an earlier start is shut down first, so only one recorder
                // holds the microphone. Its stop may throw if it never started or already stopped;
                // that exception is printed, and release still runs after it.
                try {
                    mediaRecorder.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaRecorder.release();
                mediaRecorder = null;
                isRecording = false;
            }
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频来源，麦克风
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);//输出格式，默认MediaRecorder.OutputFormat.DEFAULT
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//编码方式AAC
            mediaRecorder.setOutputFile(file.getAbsolutePath());//文件输出绝对路径
            //监听是否发生错误
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    // After an error the recorder is released and the flag cleared, so a later
                    // stop() does nothing, and the partial file stays available through
                    // getVoiceFile.
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    isRecording = false;
                    LogUtils.e("111111111 ","录音发生错误");
                }
            });
            mediaRecorder.prepare();//准备录音
            mediaRecorder.start();//开始录音
            // The flag is set only after start() returns, so if any earlier step throws, stop()
            // stays a no-op.
            isRecording = true;

            LogUtils.e("111111111 ","开始录音");

        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            isRecording = false;
            if (file != null) {
                file.delete();
                file = null;
            }
        }
    }

    public void stop() {
        // Calling this without a running recording, or calling it twice, does nothing.
        if (isRecording && mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();//释放资源
            mediaRecorder = null;
            isRecording = false;
        }
    }

    public void delete() {
        // Removes only the file from the latest start, and does not stop a recording in progress.
        if (file != null && file.exists()) {
            file.delete();
            file = null;
        }
    }

    /**
     * Returns null when nothing has been recorded, after delete, or when the file was removed from
     * disk by other means.
     */
    public File getVoiceFile() {
        if (file == null) return null;
        if (file.exists()) {
            return file;
        } else {
            return null;
        }
    }
}
