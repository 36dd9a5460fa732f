/*
 * Moves the saw-wave frequency slider up 50 steps, clamped to the slider's limits, then sets the
 * wave frequency on an exponential scale and shows it in the frequency field rounded to one
 * decimal.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class FifthSawWaveCoarseUpAction extends AbstractAction {
    
    private FifthSawWavePanel panel;
    
    FifthSawWaveCoarseUpAction(FifthSawWavePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int value = panel.slider.getValue() + 50;
        value = Math.max(panel.slider.getMinimum(),
                         Math.min(value, panel.slider.getMaximum()));
        panel.slider.setValue(value);
        // Uses the clamped value, not a re-read of the slider: 20 * 1100^(value/1000) gives 20 at
        // 0, about 663.3 at 500 and 22000 at 1000, so each 50-step move multiplies frequency by
        // about 1.42.
        panel.wave.setFrequency((float)(20.0 * 
                                        Math.pow(1100.0, value / 1000.0f)));
        panel.frequencyField.setText(Double.toString(Round.round(panel.wave.frequency, 1)));
    }

}
