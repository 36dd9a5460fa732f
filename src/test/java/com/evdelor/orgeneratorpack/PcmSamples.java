package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;

/**
 * Reads generators' default output (16-bit stereo, little-endian) back as left-channel samples.
 */
final class PcmSamples {

    private PcmSamples() {
    }

    /** The left channel of the next frames, at volume 1, checking that the right one equals it. */
    static int[] left(GeneratorInterface generator, int frames) {
        byte[] data = new byte[frames * 4];
        generator.getData(data, 1.0);
        int[] samples = new int[frames];
        for (int i = 0; i < frames; i++) {
            samples[i] = (short) ((data[4 * i] & 0xFF) | (data[4 * i + 1] << 8));
            if (data[4 * i] != data[4 * i + 2] || data[4 * i + 1] != data[4 * i + 3]) {
                throw new AssertionError("channels differ at frame " + i);
            }
        }
        return samples;
    }

    /** Frequency from the rising zero crossings between two frames, at 44100 Hz. */
    static double frequency(int[] samples, int from, int to) {
        int first = -1;
        int last = -1;
        int count = 0;
        for (int i = from + 1; i < to; i++) {
            if (samples[i - 1] < 0 && samples[i] >= 0) {
                first = first < 0 ? i : first;
                last = i;
                count++;
            }
        }
        return 44100.0 * (count - 1) / (last - first);
    }
}
