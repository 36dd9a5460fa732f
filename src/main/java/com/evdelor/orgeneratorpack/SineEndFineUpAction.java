/*
 * Button action that moves the sweep's end-frequency slider one unit up within its bounds, then
 * sets the sweep's end frequency from the new position and shows it in endFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineEndFineUpAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineEndFineUpAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.endFrequencySlider.getValue();
    frequencyInt++;
    frequencyInt = Math.min(this.sineSweepPanel.endFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.endFrequencySlider.getMinimum()));
    // The slider is updated first, so the frequency comes from the clamped position rather than
    // the raw increment.
    this.sineSweepPanel.endFrequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000). For example, v = 999 gives about 21847 Hz, and v = 1000
    // gives 22000 Hz.
    this.sineSweepPanel.sineSweep.setEndFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.endFrequencySlider.getValue()
                                            / 1000.0f))));
    // Reads the stored endFrequency back and shows it rounded to one decimal place.
    this.sineSweepPanel.endFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.endFrequency, 1)));
  }
}
