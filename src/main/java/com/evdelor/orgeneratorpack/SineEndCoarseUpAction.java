/*
 * Button action that moves the sweep's end-frequency slider 50 units up within its bounds, then
 * sets the sweep's end frequency from the new position and shows it in endFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineEndCoarseUpAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineEndCoarseUpAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.endFrequencySlider.getValue();
    frequencyInt += 50;
    frequencyInt = Math.min(this.sineSweepPanel.endFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.endFrequencySlider.getMinimum()));
    // Setting the clamped value before computing the frequency means that at the maximum the
    // slider and the frequency stay unchanged.
    this.sineSweepPanel.endFrequencySlider.setValue(frequencyInt);
    // The end frequency is 20 * 1100^(v/1000). For example, v = 950 becomes 1000, which gives
    // 22000 Hz.
    this.sineSweepPanel.sineSweep.setEndFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.endFrequencySlider.getValue()
                                            / 1000.0f))));
    // Reads endFrequency back from the sweep and shows it rounded to one decimal place, so the
    // field matches what the sweep stored.
    this.sineSweepPanel.endFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.endFrequency, 1)));
  }
}
