/*
 * Swing panel that keeps a FifthSawWave's frequency and inverted flag in step with a slider, a
 * text field and two coarse buttons. Slider moves write straight to the wave and then call
 * updateData, which reads the wave back into the slider and the field. Typed text goes to a single
 * background parser thread, counted up in pendingCount before each parse is queued.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.GridLayout;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Sets the fifth saw wave's frequency by slider, its arrow keys, the coarse buttons or typing, and
 * whether the wave is inverted.
 */
public class FifthSawWavePanel extends JPanel {

    final FifthSawWave wave;
    final JSlider slider = new JSlider(0, 1000);
    final JTextField frequencyField = new JTextField(8);
    volatile int pendingCount;
    volatile boolean updating;
    private final ExecutorService parser = PanelControls.parserThread();

    public FifthSawWavePanel(FifthSawWave wave) {
        super(new GridLayout(0, 1));
        this.wave = Objects.requireNonNull(wave);
        // With two actions the row is "<<", the slider, ">>" and then the field, since the control
        // goes in after actions.length / 2 = 1 buttons.
        add(PanelControls.row("Frequency (Hz)", slider, frequencyField, new String[] { "<<", ">>" },
                new FifthSawWaveCoarseDownAction(this), new FifthSawWaveCoarseUpAction(this)));
        JCheckBox invertedBox = new JCheckBox("Inverted", wave.inverted);
        invertedBox.addActionListener(event -> wave.inverted = invertedBox.isSelected());
        add(invertedBox);
        // Runs before the listener is added, so placing the slider at the wave's starting
        // frequency does not write a rounded value back into the wave.
        updateData();
        slider.addChangeListener(event -> {
            // While updating is true, slider moves are shown but not passed to the wave.
            if (!updating) {
                // Slider 0..1000 spans 20..22000 Hz on a log scale, 20 * 1100^(value/1000), so 400
                // gives about 329 Hz.
                wave.setFrequency(PanelControls.frequency(slider.getValue(), 1100.0));
                updateData();
            }
        });
        frequencyField.addActionListener(event -> {
            pendingCount++;
            parser.execute(new FifthSawWaveFieldParser(this, frequencyField));
        });
    }

    /** Moves the slider to the wave's frequency and shows it in the field. */
    void updateData() {
        slider.setValue(PanelControls.sliderValue(wave.frequency, 1100.0));
        frequencyField.setText(Double.toString(Round.round(wave.frequency, 1)));
    }
}
