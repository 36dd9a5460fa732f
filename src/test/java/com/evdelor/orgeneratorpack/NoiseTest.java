/*
 * JUnit tests for Noise and NoisePanel. A low filter must smooth the output, and each row's step
 * buttons must stop at the slider ends. Typed values must reach the noise only when they parse and
 * are in range. Parsers run on the test thread, and each parse must leave pendingCount at zero.
 */
package com.evdelor.orgeneratorpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.Test;

public class NoiseTest {

    @Test
    public void lowFilterGivesSmallerStepsThanHighFilter() {
        Noise high = new Noise();
        high.setFrequency(20000.0f);
        high.setFilter(20000.0f);
        Noise low = new Noise();
        low.setFrequency(20000.0f);
        // At 44100 Hz the smoothing factor 1 - exp(-2π f / rate) is about 0.028 for 200 Hz against
        // about 0.94 for 20000 Hz, so the low filter follows each new held value far more slowly.
        low.setFilter(200.0f);
        double highStep = meanStep(PcmSamples.left(high, 44100));
        double lowStep = meanStep(PcmSamples.left(low, 44100));
        // A mean step above zero shows that the output still moves rather than staying flat.
        assertTrue(lowStep > 0.0);
        assertTrue(lowStep * 5.0 < highStep);
    }

    private static double meanStep(int[] samples) {
        double sum = 0.0;
        for (int i = 1; i < samples.length; i++) {
            // The default 16-bit format keeps every sample inside ±32767.
            assertTrue(Math.abs(samples[i]) <= 32767);
            sum += Math.abs(samples[i] - samples[i - 1]);
        }
        // Mean absolute difference between neighbouring samples; 44100 samples give 44099
        // differences.
        return sum / (samples.length - 1);
    }

    @Test
    public void sliderActionsMoveSliderNoiseAndFieldAndStopAtTheEnds() {
        NoisePanel panel = new NoisePanel(new Noise());
        panel.frequencySlider.setValue(980);
        new NoiseSliderCoarseUpAction(panel).actionPerformed(null);
        new NoiseSliderStepUpAction(panel).actionPerformed(null);
        assertEquals(1000, panel.frequencySlider.getValue());
        assertEquals("20000.0", panel.frequencyField.getText());
        assertEquals(20000.0f, panel.noise.frequency, 0.01f);

        panel.filterSlider.setValue(30);
        new NoiseFilterCoarseDownAction(panel).actionPerformed(null);
        new NoiseFilterDownAction(panel).actionPerformed(null);
        assertEquals(0, panel.filterSlider.getValue());
        assertEquals("20.0", panel.filterField.getText());
        assertEquals(20.0f, panel.noise.filter, 0.01f);

        // Tune slider -95 is -9.5 semitones; the two down steps must stop at -100, the -10
        // semitone limit.
        panel.tuneSlider.setValue(-95);
        new NoiseCoarseTuneDownAction(panel).actionPerformed(null);
        new NoiseFineTuneDownAction(panel).actionPerformed(null);
        assertEquals(-100, panel.tuneSlider.getValue());
        assertEquals(-10.0f, panel.noise.tune, 0.0f);
        new NoiseFineTuneUpAction(panel).actionPerformed(null);
        new NoiseCoarseTuneUpAction(panel).actionPerformed(null);
        // The expected -8.9 is -10 plus 0.1 and 1 semitone from the fine and coarse up steps.
        assertEquals("-8.9", panel.tuneField.getText());
    }

    @Test
    public void typedValuesSetTheNoiseOnlyWhenTheyAreNumbersInRange() {
        NoisePanel panel = new NoisePanel(new Noise());
        parse(panel, panel.frequencyField, "440 Hz");
        parse(panel, panel.filterField, "1000");
        parse(panel, panel.tuneField, "-2.5");
        assertEquals(440.0f, panel.noise.frequency, 0.0f);
        // With span 1000, 440 Hz is round(1000 * ln(22) / ln(1000)) = 447 and 1000 Hz is
        // round(1000 * ln(50) / ln(1000)) = 566; tune -2.5 is slider -25.
        assertEquals(447, panel.frequencySlider.getValue());
        assertEquals(1000.0f, panel.noise.filter, 0.0f);
        assertEquals(566, panel.filterSlider.getValue());
        assertEquals(-2.5f, panel.noise.tune, 0.0f);
        assertEquals(-25, panel.tuneSlider.getValue());
        parse(panel, panel.frequencyField, "abc");
        // 25000 Hz is above the 20000 Hz limit, and 11 semitones is above 10.
        parse(panel, panel.filterField, "25000");
        parse(panel, panel.tuneField, "11");
        assertEquals(440.0f, panel.noise.frequency, 0.0f);
        assertEquals(1000.0f, panel.noise.filter, 0.0f);
        assertEquals(-2.5f, panel.noise.tune, 0.0f);
        assertEquals(447, panel.frequencySlider.getValue());
    }

    private static void parse(NoisePanel panel, JTextField field, String text) {
        field.setText(text);
        panel.pendingCount++;
        new NoiseFieldParser(panel, field).run();
        assertEquals(0, panel.pendingCount);
    }
}
