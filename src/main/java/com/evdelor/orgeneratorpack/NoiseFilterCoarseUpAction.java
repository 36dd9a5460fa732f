/*
 * Raises the noise filter slider by 50, clamped to its limits, maps the slider to a filter value
 * on an exponential scale, repaints the graph and shows the filter rounded to one decimal.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class NoiseFilterCoarseUpAction extends AbstractAction {

    private NoisePanel panel;
    
    NoiseFilterCoarseUpAction(NoisePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int filter = panel.filterSlider.getValue() + 50;
        filter = Math.min(panel.filterSlider.getMaximum(), Math.max(filter, panel.filterSlider.getMinimum()));
        panel.filterSlider.setValue(filter);
        // 20 * 1000^(value/1000): 0 gives 20, 500 about 632.5, 1000 gives 20000; a 50-step move
        // multiplies the filter by about 1.41.
        panel.noise.setFilter((float) (20.0 * Math.pow(1000.0, panel.filterSlider.getValue() / 1000.0f)));
        panel.graph.repaint();
        panel.filterField.setText(Double.toString(Round.round(panel.noise.filter, 1)));
    }
}
