/*
 * Lowers the noise tune slider by 10, clamped to its limits, sets the tune to the slider value
 * divided by 10, repaints the graph and shows the tune to one decimal.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class NoiseCoarseTuneDownAction extends AbstractAction {

    private NoisePanel panel;
    
    NoiseCoarseTuneDownAction(NoisePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int tune = panel.tuneSlider.getValue() - 10;
        tune = Math.min(panel.tuneSlider.getMaximum(), Math.max(tune, panel.tuneSlider.getMinimum()));
        panel.tuneSlider.setValue(tune);
        // Reads the slider back after setValue; a value of 35 gives tune 3.5, so this step lowers
        // tune by 1.0.
        panel.noise.setTune(panel.tuneSlider.getValue() / 10.0f);
        panel.graph.repaint();
        panel.tuneField.setText(Double.toString(Round.round(panel.noise.tune, 1)));
    }
}
