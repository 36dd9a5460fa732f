/*
 * Checks SawWave's ramp shape and period at 441 Hz and its clamping of frequency to 20..22000 Hz.
 * It also checks that SawWavePanel's actions move the slider, the wave and the text field together
 * and stop at both slider ends.
 */
package com.evdelor.orgeneratorpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SawWaveTest {

    @Test
    public void sawtoothOfTheSetPeriodAtFullScale() {
        SawWave wave = new SawWave();
        wave.setFrequency(441.0f);
        int[] samples = PcmSamples.left(wave, 1000);
        // 100 samples a period: a ramp from 0 up to just under full scale, a drop to -full scale at
        // the half period, and up again.
        assertEquals(0, samples[0]);
        // A quarter period in, the ramp is halfway up: half of 32767 is 16383.5, and the test
        // expects 16383.
        assertEquals(16383, samples[25]);
        assertTrue(samples[49] > 32000);
        assertEquals(-32767, samples[50]);
        // Each sample must equal the one 100 frames earlier, a whole period, so the shape repeats
        // without drift.
        for (int i = 100; i < samples.length; i++) {
            assertEquals(samples[i - 100], samples[i]);
        }
    }

    @Test
    public void frequencyOutOfRangeIsClamped() {
        SawWave wave = new SawWave();
        wave.setFrequency(5.0f);
        assertEquals(20.0f, wave.frequency, 0.0f);
        wave.setFrequency(30000.0f);
        assertEquals(22000.0f, wave.frequency, 0.0f);
    }

    @Test
    public void panelActionsMoveSliderWaveAndFieldAndStopAtTheEnds() {
        SawWavePanel panel = new SawWavePanel(new SawWave());
        panel.frequencySlider.setValue(980);
        new SawFrequencyCoarseUpAction(panel).actionPerformed(null);
        new SawFrequencyFineUpAction(panel).actionPerformed(null);
        // From 980, the two up steps leave the slider at its top, 1000, which maps to 20 * 1100^1
        // = 22000 Hz.
        assertEquals(1000, panel.frequencySlider.getValue());
        assertEquals(22000.0f, panel.sawWave.frequency, 0.01f);
        assertEquals("22000.0", panel.frequencyField.getText());

        panel.frequencySlider.setValue(30);
        new SawFrequencyCoarseDownAction(panel).actionPerformed(null);
        new SawFrequencyFineDownAction(panel).actionPerformed(null);
        // The bottom of the slider, 0, maps to 20 Hz, shown as "20.0".
        assertEquals(0, panel.frequencySlider.getValue());
        assertEquals("20.0", panel.frequencyField.getText());
    }
}
