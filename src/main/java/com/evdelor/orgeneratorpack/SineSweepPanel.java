/*
 * Swing panel for a SineSweep, with log-scale sliders and step buttons for the start and end
 * frequency, and a duration row of three buttons around the editable duration field. Slider
 * changes write the sweep and call updateData, which shows start, end and duration again. Because
 * updateData rewrites the duration field from the sweep, text typed there and not yet used by a
 * duration button is replaced whenever either slider moves.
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
 * Sets the sweep's start and end frequency by slider or by the step buttons, and its duration by
 * the duration buttons, which start from the duration field's text.
 */
public class SineSweepPanel extends JPanel
{
  final SineSweep  sineSweep;
  final JSlider    startFrequencySlider = new JSlider(0, 1000);
  final JTextField startFrequencyField  = new JTextField(8);
  final JSlider    endFrequencySlider   = new JSlider(0, 1000);
  final JTextField endFrequencyField    = new JTextField(8);
  /**
   * The only editable field here; it is the duration row's control, not its trailing field.
   */
  final JTextField durationField        = new JTextField(5);

  public SineSweepPanel(final SineSweep inSineSweep)
  {
    super(new GridLayout(0, 1));
    this.sineSweep = Objects.requireNonNull(inSineSweep);
    this.startFrequencyField.setEditable(false);
    this.endFrequencyField.setEditable(false);
    add(PanelControls.row("Start (Hz)", this.startFrequencySlider, this.startFrequencyField,
                          PanelControls.STEPS,
                          new SineStartCoarseDownAction(this), new SineStartFineDownAction(this),
                          new SineStartFineUpAction(this), new SineStartCoarseUpAction(this)));
    add(PanelControls.row("End (Hz)", this.endFrequencySlider, this.endFrequencyField,
                          PanelControls.STEPS,
                          new SineEndCoarseDownAction(this), new SineEndFineDownAction(this),
                          new SineEndFineUpAction(this), new SineEndCoarseUpAction(this)));
    // Three actions put the field after one button: "-1", the field, "+1", "+0.1", then the "s"
    // label in the field's place.
    add(PanelControls.row("Duration", this.durationField, new JLabel("s"),
                          new String[] { "-1", "+1", "+0.1" },
                          new SineDurationDownAction(this), new SineDurationUpAction(this),
                          new SineDurationTenthUpAction(this)));
    updateData();
    // Both frequency sliders use span 1100, covering 20..22000 Hz, the sweep's clamp range. Start
    // may be set above end, which makes the sweep fall.
    this.startFrequencySlider.addChangeListener(inEvent ->
    {
      this.sineSweep.setStartFrequency(
          PanelControls.frequency(this.startFrequencySlider.getValue(), 1100.0));
      updateData();
    });
    this.endFrequencySlider.addChangeListener(inEvent ->
    {
      this.sineSweep.setEndFrequency(
          PanelControls.frequency(this.endFrequencySlider.getValue(), 1100.0));
      updateData();
    });
  }

  /** Shows the sweep's current start and end frequency and duration. */
  void updateData()
  {
    this.startFrequencySlider.setValue(PanelControls.sliderValue(this.sineSweep.startFrequency, 1100.0));
    this.startFrequencyField.setText(Double.toString(Round.round(this.sineSweep.startFrequency, 1)));
    this.endFrequencySlider.setValue(PanelControls.sliderValue(this.sineSweep.endFrequency, 1100.0));
    this.endFrequencyField.setText(Double.toString(Round.round(this.sineSweep.endFrequency, 1)));
    this.durationField.setText(Double.toString(Round.round(this.sineSweep.duration, 1)));
  }
}
