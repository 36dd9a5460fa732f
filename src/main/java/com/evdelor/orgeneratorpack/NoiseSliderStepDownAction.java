/*
 * Lowers the noise frequency slider by one step, clamped to its limits, maps the slider to a
 * frequency on an exponential scale, repaints the graph and shows the frequency rounded to one
 * decimal.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class NoiseSliderStepDownAction extends AbstractAction {

    private NoisePanel panel;
    
    NoiseSliderStepDownAction(NoisePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int frequency = panel.frequencySlider.getValue() - 1;
        frequency = Math.min(panel.frequencySlider.getMaximum(), 
                             Math.max(frequency, panel.frequencySlider.getMinimum()));
        panel.frequencySlider.setValue(frequency);
        // Reads the slider back after setValue; 20 * 1000^(value/1000) gives 20 at 0, about 632.5
        // at 500 and 20000 at 1000, so one step divides frequency by about 1.0069.
        panel.noise.setFrequency((float)(20.0 * 
                                         Math.pow(1000.0, panel.frequencySlider.getValue()/1000.0f)));
        panel.graph.repaint();
        panel.frequencyField.setText(Double.toString(Round.round(panel.noise.frequency, 1)));
    }
}
