/*
 * JUnit tests for FifthSawWave and its panel. The wave must continue seamlessly across buffers and
 * invert exactly, and the coarse buttons must clamp at the slider ends. Typed text must change the
 * wave only when it is a number in range, with pendingCount back at zero afterwards. Field parses
 * are run directly on the test thread.
 */
package com.evdelor.orgeneratorpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class FifthSawWaveTest {

    @Test
    public void buffersJoinAndInvertedNegatesTheWave() {
        FifthSawWave whole = new FifthSawWave();
        FifthSawWave split = new FifthSawWave();
        // Two fresh instances are compared: one read in a single 2000-sample run and one in two
        // runs of 1000 must give the same samples.
        int[] expected = PcmSamples.left(whole, 2000);
        int[] joined = new int[2000];
        System.arraycopy(PcmSamples.left(split, 1000), 0, joined, 0, 1000);
        System.arraycopy(PcmSamples.left(split, 1000), 0, joined, 1000, 1000);
        assertArrayEquals(expected, joined);
        // Peaks past ±27000 show that the wave uses most of the sample range.
        assertTrue(Arrays.stream(expected).max().getAsInt() > 27000);
        assertTrue(Arrays.stream(expected).min().getAsInt() < -27000);

        FifthSawWave inverted = new FifthSawWave();
        inverted.inverted = true;
        int[] negated = PcmSamples.left(inverted, 2000);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(-expected[i], negated[i]);
        }
    }

    @Test
    public void coarseActionsStopAtTheSliderEnds() {
        FifthSawWavePanel panel = new FifthSawWavePanel(new FifthSawWave());
        // setValue itself goes through the change listener, so the wave is already at the
        // frequency for 980 before the action runs.
        panel.slider.setValue(980);
        new FifthSawWaveCoarseUpAction(panel).actionPerformed(null);
        assertEquals(1000, panel.slider.getValue());
        // Value 1000 is 20 * 1100 = 22000 Hz.
        assertEquals(22000.0f, panel.wave.frequency, 0.01f);
        assertEquals("22000.0", panel.frequencyField.getText());
        panel.slider.setValue(20);
        new FifthSawWaveCoarseDownAction(panel).actionPerformed(null);
        assertEquals(0, panel.slider.getValue());
        assertEquals(20.0f, panel.wave.frequency, 0.01f);
    }

    @Test
    public void typedFrequencySetsTheWaveOnlyWhenItIsANumberInRange() {
        FifthSawWavePanel panel = new FifthSawWavePanel(new FifthSawWave());
        parse(panel, "330 Hz");
        assertEquals(330.0f, panel.wave.frequency, 0.0f);
        // 330 Hz is slider value round(1000 * ln(16.5) / ln(1100)) = 400.
        assertEquals(400, panel.slider.getValue());
        assertEquals("330.0", panel.frequencyField.getText());
        assertEquals(0, panel.pendingCount);
        // Not a number, above 22000 Hz and below 20 Hz: each must be rejected and leave the wave
        // and the slider as they were.
        for (String text : new String[] { "abc", "30000", "5" }) {
            parse(panel, text);
            assertEquals(330.0f, panel.wave.frequency, 0.0f);
            assertEquals(400, panel.slider.getValue());
            assertEquals(0, panel.pendingCount);
        }
        // An earlier parse still queued behind a newer one only gives back its slot.
        panel.pendingCount = 1;
        parse(panel, "500");
        assertEquals(330.0f, panel.wave.frequency, 0.0f);
        assertEquals(1, panel.pendingCount);
    }

    private static void parse(FifthSawWavePanel panel, String text) {
        panel.frequencyField.setText(text);
        panel.pendingCount++;
        new FifthSawWaveFieldParser(panel, panel.frequencyField).run();
    }
}
