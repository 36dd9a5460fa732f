/*
 * Button action that moves the sweep's start-frequency slider one unit up within its bounds, then
 * sets the sweep's start frequency from the new position and shows it in startFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineStartFineUpAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineStartFineUpAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.startFrequencySlider.getValue();
    frequencyInt++;
    frequencyInt = Math.min(this.sineSweepPanel.startFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.startFrequencySlider.getMinimum()));
    // The slider is updated first, so the frequency comes from the clamped position rather than
    // the raw increment.
    this.sineSweepPanel.startFrequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000); each unit raises the frequency by about 0.7%, so v = 0
    // (20 Hz) becomes v = 1, about 20.14 Hz.
    this.sineSweepPanel.sineSweep.setStartFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.startFrequencySlider.getValue()
                                            / 1000.0f))));
    // Shows the sweep's stored start frequency, rounded to one decimal place.
    this.sineSweepPanel.startFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.startFrequency, 1)));
  }
}
