/*
 * Checks that SineSweep glides from its start frequency to its end frequency over the set duration
 * and then begins again with no jump in the waveform. It also checks that SineSweepPanel's actions
 * clamp the duration to 1..30 s and move one frequency slider without touching the other.
 */
package com.evdelor.orgeneratorpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SineSweepTest {

    @Test
    public void sineGlidesFromStartToEndThenRestartsWithoutAJump() {
        SineSweep sweep = new SineSweep();
        sweep.setStartFrequency(1000.0f);
        sweep.setEndFrequency(2000.0f);
        sweep.setDuration(1.0f);
        // 66150 samples, 1.5 s at 44100 Hz, hold one whole 1 s sweep and half of the next. They
        // are pulled in 0.1 s blocks, so the sweep must carry its position across getData calls.
        int[] samples = new int[66150];
        for (int block = 0; block < 15; block++) {
            System.arraycopy(PcmSamples.left(sweep, 4410), 0, samples, block * 4410, 4410);
        }
        // Over the first and last 0.05 s of a sweep the frequency is on average about 1017 and
        // 1966 Hz.
        assertEquals(1017.0, PcmSamples.frequency(samples, 0, 2205), 10.0);
        assertEquals(1966.0, PcmSamples.frequency(samples, 41895, 44100), 20.0);
        // The second sweep starts at frame 44100, back near 1000 Hz.
        assertEquals(1017.0, PcmSamples.frequency(samples, 44100, 46305), 10.0);
        for (int i = 1; i < samples.length; i++) {
            // 2000 Hz moves at most 2 * pi * 2000 / 44100 of full scale a sample.
            assertTrue(Math.abs(samples[i] - samples[i - 1]) < 9400);
        }
    }

    @Test
    public void durationActionsStopAtOneAndThirty() {
        SineSweepPanel panel = new SineSweepPanel(new SineSweep());
        panel.durationField.setText("29.5");
        new SineDurationUpAction(panel).actionPerformed(null);
        new SineDurationTenthUpAction(panel).actionPerformed(null);
        assertEquals(30.0f, panel.sineSweep.duration, 0.0f);
        assertEquals("30.0", panel.durationField.getText());
        panel.durationField.setText("1.5");
        new SineDurationDownAction(panel).actionPerformed(null);
        assertEquals(1.0f, panel.sineSweep.duration, 0.0f);
        new SineDurationTenthUpAction(panel).actionPerformed(null);
        assertEquals("1.1", panel.durationField.getText());
    }

    @Test
    public void startAndEndActionsMoveSliderSweepAndField() {
        SineSweepPanel panel = new SineSweepPanel(new SineSweep());
        panel.startFrequencySlider.setValue(500);
        new SineStartCoarseUpAction(panel).actionPerformed(null);
        // The coarse step moves the slider by 50, and 550 maps to 20 * 1100^0.55, about 941.4 Hz,
        // shown to one decimal.
        assertEquals(550, panel.startFrequencySlider.getValue());
        assertEquals(941.4f, panel.sineSweep.startFrequency, 0.1f);
        assertEquals("941.4", panel.startFrequencyField.getText());
        panel.endFrequencySlider.setValue(500);
        new SineEndFineDownAction(panel).actionPerformed(null);
        // The fine step moves the slider by one, and 499 gives 20 * 1100^0.499, about 658.7 Hz.
        assertEquals(499, panel.endFrequencySlider.getValue());
        assertEquals(658.7f, panel.sineSweep.endFrequency, 0.1f);
        assertEquals("658.7", panel.endFrequencyField.getText());
        assertEquals(941.4f, panel.sineSweep.startFrequency, 0.1f);
    }
}
