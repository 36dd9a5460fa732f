/*
 * Swing panel that keeps a PulseWave's frequency and duty cycle in step with two sliders, their
 * step buttons and read-only displays. Each slider listener writes to the wave and calls
 * updateData, which sets both sliders back from the wave.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.GridLayout;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Sets the pulse wave's frequency and duty cycle by slider or by the step buttons.
 */
public class PulseWavePanel extends JPanel {

    final PulseWave pulseWave;
    final JSlider frequencySlider = new JSlider(0, 1000);
    final JTextField frequencyField = new JTextField(8);
    /**
     * Slider 0..40 stands for duty cycles 0.50..0.90 in steps of 0.01.
     */
    final JSlider dutySlider = new JSlider(0, 40);
    private final JLabel dutyLabel = new JLabel();

    public PulseWavePanel(PulseWave pulseWave) {
        super(new GridLayout(0, 1));
        this.pulseWave = Objects.requireNonNull(pulseWave);
        frequencyField.setEditable(false);
        add(PanelControls.row("Frequency (Hz)", frequencySlider, frequencyField, PanelControls.STEPS,
                new PulseWaveCoarseDownAction(this), new PulseWaveStepDownAction(this),
                new PulseWaveStepUpAction(this), new PulseWaveCoarseUpAction(this)));
        add(PanelControls.row("Duty cycle", dutySlider, dutyLabel, PanelControls.STEPS,
                new PulseDutyCoarseDownAction(this), new PulseWaveDutyDownAction(this),
                new PulseDutyFineUpAction(this), new PulseDutyCoarseUpAction(this)));
        updateData();
        frequencySlider.addChangeListener(event -> {
            pulseWave.setFrequency(PanelControls.frequency(frequencySlider.getValue(), 1100.0));
            updateData();
        });
        // There is no updating guard, so setValue inside updateData can call these listeners
        // again; because 15 goes to 0.65 and back to 15, the value is unchanged and the calls end
        // there.
        dutySlider.addChangeListener(event -> {
            pulseWave.setDutyCycle((float) Round.round(0.5f + dutySlider.getValue() / 100.0f, 2));
            updateData();
        });
    }

    /** Shows the wave's current frequency and duty cycle. */
    void updateData() {
        dutySlider.setValue((int) Math.round((pulseWave.dutyCycle - 0.5) * 100.0));
        dutyLabel.setText(Double.toString(Round.round(pulseWave.dutyCycle, 2)));
        frequencySlider.setValue(PanelControls.sliderValue(pulseWave.frequency, 1100.0));
        frequencyField.setText(Double.toString(Round.round(pulseWave.frequency, 1)));
    }
}
