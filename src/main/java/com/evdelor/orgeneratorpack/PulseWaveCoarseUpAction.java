/*
 * Raises the pulse-wave frequency slider by 50, clamped to its limits, then sets the pulse
 * frequency from the slider on an exponential scale and shows it rounded to one decimal.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class PulseWaveCoarseUpAction extends AbstractAction {

    private PulseWavePanel panel;
    
    PulseWaveCoarseUpAction(PulseWavePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int frequency = panel.frequencySlider.getValue() + 50;
        frequency = Math.min(panel.frequencySlider.getMaximum(), 
                             Math.max(frequency, panel.frequencySlider.getMinimum()));
        panel.frequencySlider.setValue(frequency);
        // Reads the slider back; 20 * 1100^(value/1000) gives 20 at 0, about 663.3 at 500 and
        // 22000 at 1000, so a 50-step move multiplies frequency by about 1.42.
        panel.pulseWave.setFrequency((float)(20.0 *
                                        Math.pow(1100.0, panel.frequencySlider.getValue() / 1000.0f)));
        panel.frequencyField.setText(Double.toString(Round.round(panel.pulseWave.frequency, 1)));
    }
}
