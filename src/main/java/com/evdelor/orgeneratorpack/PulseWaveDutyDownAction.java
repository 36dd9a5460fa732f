/*
 * Takes one off the duty slider value, clamps it to 0..40, sets the pulse duty cycle from it and
 * calls updateData.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class PulseWaveDutyDownAction extends AbstractAction {

    private PulseWavePanel panel;
    
    PulseWaveDutyDownAction(PulseWavePanel panel) {
        super();
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        int duty = panel.dutySlider.getValue() - 1;
        duty = Math.min(40, Math.max(duty, 0));
        // Duty cycle is step/100 + 0.5 rounded to two places: slider 10 gives 9 and 0.59; 0 or
        // below gives 0.5, so results stay within 0.5 to 0.9.
        panel.pulseWave.setDutyCycle((float) Round.round(duty / 100.0f + 0.5f, 2));
        panel.updateData();
    }
}
