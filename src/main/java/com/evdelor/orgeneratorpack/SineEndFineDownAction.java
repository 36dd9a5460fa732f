/*
 * Button action that moves the sweep's end-frequency slider one unit down within its bounds, then
 * sets the sweep's end frequency from the new position and shows it in endFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineEndFineDownAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineEndFineDownAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.endFrequencySlider.getValue();
    frequencyInt--;
    frequencyInt = Math.min(this.sineSweepPanel.endFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.endFrequencySlider.getMinimum()));
    // The slider receives the clamped value first, so a press at the minimum changes nothing.
    this.sineSweepPanel.endFrequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000); one unit scales the frequency by 1100^0.001 ≈ 1.007,
    // about 0.7%, wherever the slider sits.
    this.sineSweepPanel.sineSweep.setEndFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.endFrequencySlider.getValue()
                                            / 1000.0f))));
    // Shows the sweep's stored end frequency, rounded to one decimal place.
    this.sineSweepPanel.endFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.endFrequency, 1)));
  }
}
