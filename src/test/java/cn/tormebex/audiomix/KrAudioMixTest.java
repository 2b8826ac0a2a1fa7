package cn.tormebex.audiomix;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The mixer's rule through KrAudioMix itself: the mix is the two channels' sum clipped to 16 bits,
 * a channel that ran dry adds silence, and consumed data is not mixed again. Run by Robolectric so
 * the native library loads in the same class loader as in the app tests.
 */
@RunWith(RobolectricTestRunner.class)
public class KrAudioMixTest {

    private static byte[] pcm(int... samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int i = 0; i < samples.length; i++) {
            bytes[2 * i] = (byte) samples[i];
            bytes[2 * i + 1] = (byte) (samples[i] >> 8);
        }
        return bytes;
    }

    @Test
    public void mixesTheClippedSumAndConsumesIt() {
        KrAudioMix mix = new KrAudioMix();
        // 44100 as the length, as the live room passes it.
        mix.pushChannelA(pcm(1000, 30000, -30000, 5, 7), 44100);
        mix.pushChannelB(pcm(-200, 10000, -10000), 44100);

        byte[] out = new byte[8];
        mix.getMixSample(out);
        assertArrayEquals(pcm(800, 32767, -32768, 5), out);

        out = new byte[4];
        mix.getMixSample(out);
        assertArrayEquals(pcm(7, 0), out);
    }
}
