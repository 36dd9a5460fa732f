/*
 * Button action that moves the sweep's start-frequency slider 50 units down within its bounds,
 * then sets the sweep's start frequency from the new position and shows it in startFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineStartCoarseDownAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineStartCoarseDownAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.startFrequencySlider.getValue();
    frequencyInt -= 50;
    frequencyInt = Math.min(this.sineSweepPanel.startFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.startFrequencySlider.getMinimum()));
    // The clamped value is written to the slider first, so the frequency below is read from the
    // slider's settled position.
    this.sineSweepPanel.startFrequencySlider.setValue(frequencyInt);
    // Exponential mapping 20 * 1100^(v/1000): v = 0 gives 20 Hz, v = 500 about 663.3 Hz, and v =
    // 1000 gives 22000 Hz. Stepping from 500 down to 450 divides the frequency by about 1.42,
    // giving about 467 Hz.
    this.sineSweepPanel.sineSweep.setStartFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.startFrequencySlider.getValue()
                                            / 1000.0f))));
    // Reads startFrequency back from the sweep, so the field shows the stored value rounded to one
    // decimal place.
    this.sineSweepPanel.startFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.startFrequency, 1)));
  }
}
