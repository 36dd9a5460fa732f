package com.evdelor.orgeneratorpack;

import java.awt.FlowLayout;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * What the panels share: a labelled row of step buttons around a control, the sliders' logarithmic
 * frequency mapping, and the background thread that runs the field parsers.
 */
final class PanelControls {

    static final String[] STEPS = { "<<", "<", ">", ">>" };

    private PanelControls() {
    }

    /**
     * A row of the label, the first half of the actions' buttons, the control, the rest of the
     * buttons and the field.
     */
    static JPanel row(String label, JComponent control, JComponent field, String[] names,
                      Action... actions) {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
        row.add(new JLabel(label));
        for (int i = 0; i < actions.length; i++) {
            if (i == actions.length / 2) {
                row.add(control);
            }
            JButton button = new JButton(actions[i]);
            button.setText(names[i]);
            row.add(button);
        }
        row.add(field);
        return row;
    }

    /** The slider mapping of the actions: 20 * span^(value/1000) Hz. */
    static float frequency(int value, double span) {
        return (float) (20.0 * Math.pow(span, value / 1000.0f));
    }

    /** The inverse of {@link #frequency}, rounded to the nearest slider value. */
    static int sliderValue(double frequency, double span) {
        return (int) Math.round(1000.0 * Math.log(frequency / 20.0) / Math.log(span));
    }

    /** One daemon thread, so that queued parses run in order and off the event thread. */
    static ExecutorService parserThread() {
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "field parser");
            thread.setDaemon(true);
            return thread;
        });
    }
}
