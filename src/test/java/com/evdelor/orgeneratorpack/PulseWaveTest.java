/*
 * Checks that PulseWave gives a square wave whose share of high frames follows the duty cycle, in
 * the default 16-bit stereo format and in 8-bit mono, and that PulseWavePanel's actions move the
 * slider and the wave together.
 */
package com.evdelor.orgeneratorpack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PulseWaveTest {

    @Test
    public void dutyCycleGivesThatShareOfHighFramesInEachFormat() {
        PulseWave wave = new PulseWave();
        wave.setDutyCycle(0.7f);
        int high = 0;
        for (int sample : PcmSamples.left(wave, 44100)) {
            // Every frame must sit at +32767 or -32767, so counting the positive frames measures
            // the duty cycle directly.
            assertEquals(32767, Math.abs(sample));
            high += sample > 0 ? 1 : 0;
        }
        assertEquals(0.7, high / 44100.0, 0.005);

        PulseWave mono = new PulseWave();
        mono.setAudioFormat(44100.0f, 8, 1);
        mono.setDutyCycle(0.6f);
        // 8-bit mono takes one byte a frame, so 44100 bytes is one second.
        byte[] data = new byte[44100];
        mono.getData(data, 1.0);
        high = 0;
        for (byte value : data) {
            int unsigned = value & 0xFF;
            // Full scale here is 255 or 1, symmetric about 128.
            assertEquals(true, unsigned == 255 || unsigned == 1);
            high += unsigned == 255 ? 1 : 0;
        }
        assertEquals(0.6, high / 44100.0, 0.005);
    }

    @Test
    public void panelActionsMoveWaveAndControlsTogether() {
        PulseWavePanel panel = new PulseWavePanel(new PulseWave());
        panel.dutySlider.setValue(38);
        new PulseDutyCoarseUpAction(panel).actionPerformed(null);
        // From 38, coarse up lands on 40 with duty 0.9, and one fine step back gives 39 and 0.89,
        // so each slider step is 0.01 of duty.
        assertEquals(0.9f, panel.pulseWave.dutyCycle, 0.0f);
        assertEquals(40, panel.dutySlider.getValue());
        new PulseWaveDutyDownAction(panel).actionPerformed(null);
        assertEquals(0.89f, panel.pulseWave.dutyCycle, 1e-6f);
        assertEquals(39, panel.dutySlider.getValue());

        int before = panel.frequencySlider.getValue();
        new PulseWaveStepUpAction(panel).actionPerformed(null);
        assertEquals(before + 1, panel.frequencySlider.getValue());
        // Slider value v maps to 20 * 1100^(v/1000) Hz, so 0 gives 20 Hz and 1000 gives 22000 Hz.
        assertEquals(20.0 * Math.pow(1100.0, (before + 1) / 1000.0), panel.pulseWave.frequency, 0.01);
        assertEquals(Double.toString(Math.round(panel.pulseWave.frequency * 10.0) / 10.0),
                     panel.frequencyField.getText());
    }
}
