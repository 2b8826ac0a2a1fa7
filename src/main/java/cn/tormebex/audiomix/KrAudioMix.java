/*
 * Wraps a native audio mixer behind a handle that the constructor creates, so the library loaded
 * in the static block must be present before any instance exists. Callers push PCM byte buffers
 * into channel A and channel B, then call getMixSample to have the native side fill a destination
 * buffer with the mixed result.
 */
package cn.tormebex.audiomix;

public class KrAudioMix {

    /**
     * Opaque handle returned by createKrAudioMix and passed as the first argument to every native
     * call, so all calls on one instance act on the same native mixer.
     */
    private long nativeObject;
    private long[] dstImage;

    public KrAudioMix(){
        // Runs after the static initializer has loaded the library, so the native method is
        // already bound here.
        nativeObject = createKrAudioMix();
    }

    public void pushChannelA(byte[] pcm,int pcmLen){
        jniPushChannelA(nativeObject,pcm,pcmLen);
    }

    public void pushChannelB(byte[] pcm,int pcmLen){
        jniPushChannelB(nativeObject,pcm,pcmLen);
    }

    public void getMixSample(byte[] dst){
        jniGetMixSample(nativeObject,dst);
    }

    static {
        System.loadLibrary("KrAudioMix");
    }

    private static native long createKrAudioMix();

    private static native void jniPushChannelA(long sr,byte[] pcmData,int pcmLen);

    private static native void jniPushChannelB(long sr,byte[] pcmData,int pcmLen);

    private static native void jniGetMixSample(long sr,byte[] dst);
}
