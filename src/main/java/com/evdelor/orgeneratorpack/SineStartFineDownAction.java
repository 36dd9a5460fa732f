/*
 * Button action that moves the sweep's start-frequency slider one unit down within its bounds,
 * then sets the sweep's start frequency from the new position and shows it in startFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineStartFineDownAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineStartFineDownAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.startFrequencySlider.getValue();
    frequencyInt--;
    frequencyInt = Math.min(this.sineSweepPanel.startFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.startFrequencySlider.getMinimum()));
    // The slider receives the clamped value first, so a press at the minimum leaves the frequency
    // unchanged.
    this.sineSweepPanel.startFrequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000); one unit scales the frequency by 1100^0.001 ≈ 1.007, so v
    // = 1 gives about 20.14 Hz and v = 0 gives 20 Hz.
    this.sineSweepPanel.sineSweep.setStartFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.startFrequencySlider.getValue()
                                            / 1000.0f))));
    // Reads the stored startFrequency back and shows it rounded to one decimal place.
    this.sineSweepPanel.startFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.startFrequency, 1)));
  }
}
