/*
 * Parses one of the noise panel's three fields (frequency, filter or tune), and only when the
 * number is in that field's range applies it to the noise and refreshes the panel. Unlike the
 * saw-wave parser it calls refresh directly, with no hand-off to the event thread.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.util.Objects;

import javax.swing.JTextField;

final class NoiseFieldParser implements Runnable {
    
    private JTextField textField;
    private NoisePanel panel;
    
    NoiseFieldParser(NoisePanel panel, JTextField textField) {
        this.textField = textField;
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void run() {
        // Skips and decrements while later parses are counted, so only the last queued one
        // applies; every exit path decrements pendingCount once.
        if (panel.pendingCount > 1) {
            panel.pendingCount--;
            return;
        }
        float number;
        try {
            number = Float.parseFloat(Round.nonnumber(textField.getText()));
        }
        catch (NumberFormatException ex) {
            textField.grabFocus();
            panel.pendingCount--;
            return;
        }
        panel.updating = true;
        if (textField == panel.frequencyField) {
            // Out-of-range input changes nothing and the field keeps its text.
            if (number >= 20f && number <= 20000f) {
                panel.noise.setFrequency(number);
                panel.refresh();
            }
        }
        else if (textField == panel.filterField) {
            if (number >= 20f && number <= 20000f) {
                panel.noise.setFilter(number);
                panel.refresh();
            }
        }
        else if (textField == panel.tuneField) {
            if (number >= -10f && number <= 10f) {
                panel.noise.setTune(number);
                panel.refresh();
            }
        }
        panel.updating = false;
        panel.pendingCount--;
    }
}
