/*
 * Parses the saw-wave frequency field and, when the number lies between 20 and 22000, sets the
 * wave frequency and has the panel's updateData run on the Swing event thread, waiting for it to
 * finish.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class FifthSawWaveFieldParser implements Runnable {
    
    private JTextField textField;
    private FifthSawWavePanel panel;
    
    FifthSawWaveFieldParser(FifthSawWavePanel panel, JTextField textField) {
        this.textField = textField;
        this.panel = Objects.requireNonNull(panel);
    }

    @Override
    public final void run() {
        // While later parses are still counted in pendingCount, this one only decrements and
        // leaves, so only the last queued parse applies the text; every exit path decrements the
        // count exactly once.
        if (panel.pendingCount > 1) {
            panel.pendingCount--;
            return;
        }
        float number;
        try {
            number = Float.parseFloat(Round.nonnumber(textField.getText()));
        } catch (NumberFormatException ex) {
            textField.grabFocus();
            panel.pendingCount--;
            return;
        }
        panel.updating = true;
        if (textField == panel.frequencyField) {
            if (number >= 20f && number <= 22000f) {
                panel.wave.setFrequency(number);
                try {
                    // invokeAndWait blocks until updateData has run, so this runnable must be
                    // started off the event dispatch thread.
                    SwingUtilities.invokeAndWait(new FifthSawWaveUpdater(panel));
                } catch (InvocationTargetException ex) {
                    
                } catch (InterruptedException ex) {
                    
                }
            }
        } 
        panel.updating = false;
        panel.pendingCount--;
    }
}
