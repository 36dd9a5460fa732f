/*
 * Swing panel that ties a SawWave's frequency to a log-scale slider, four step buttons and a
 * read-only field. Slider changes write the wave and call updateData, which reads the clamped
 * frequency back into both controls.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.GridLayout;
import java.util.Objects;

import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

/**
 * Sets the saw wave's frequency by slider or by the step buttons.
 */
public class SawWavePanel extends JPanel
{
  final SawWave    sawWave;
  final JSlider    frequencySlider = new JSlider(0, 1000);
  final JTextField frequencyField  = new JTextField(8);

  public SawWavePanel(final SawWave inSawWave)
  {
    super(new GridLayout(0, 1));
    this.sawWave = Objects.requireNonNull(inSawWave);
    this.frequencyField.setEditable(false);
    add(PanelControls.row("Frequency (Hz)", this.frequencySlider, this.frequencyField,
                          PanelControls.STEPS,
                          new SawFrequencyCoarseDownAction(this), new SawFrequencyFineDownAction(this),
                          new SawFrequencyFineUpAction(this), new SawFrequencyCoarseUpAction(this)));
    updateData();
    // Slider value v becomes 20 * 1100^(v/1000) Hz, covering 20..22000, which is exactly SawWave's
    // clamp range. updateData's setValue therefore returns the slider to v, and no further change
    // event follows.
    this.frequencySlider.addChangeListener(inEvent ->
    {
      this.sawWave.setFrequency(PanelControls.frequency(this.frequencySlider.getValue(), 1100.0));
      updateData();
    });
  }

  /** Shows the wave's current frequency. */
  void updateData()
  {
    this.frequencySlider.setValue(PanelControls.sliderValue(this.sawWave.frequency, 1100.0));
    this.frequencyField.setText(Double.toString(Round.round(this.sawWave.frequency, 1)));
  }
}
