/*
 * Button action that moves the sweep's end-frequency slider 50 units down within its bounds, then
 * sets the sweep's end frequency from the new position and shows it in endFrequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineEndCoarseDownAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineEndCoarseDownAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sineSweepPanel.endFrequencySlider.getValue();
    frequencyInt -= 50;
    frequencyInt = Math.min(this.sineSweepPanel.endFrequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sineSweepPanel.endFrequencySlider.getMinimum()));
    // The clamped value is written to the slider first, so the frequency below is read from the
    // position the slider actually holds.
    this.sineSweepPanel.endFrequencySlider.setValue(frequencyInt);
    // Exponential mapping 20 * 1100^(v/1000): v = 0 gives 20 Hz, v = 500 about 663.3 Hz, and v =
    // 1000 gives 22000 Hz. A 50-unit step scales the frequency by about 1.42.
    this.sineSweepPanel.sineSweep.setEndFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sineSweepPanel.endFrequencySlider.getValue()
                                            / 1000.0f))));
    // Reads endFrequency back from the sweep, so the field shows the stored value rounded to one
    // decimal place.
    this.sineSweepPanel.endFrequencyField.setText(Double.toString(Round.round(this.sineSweepPanel.sineSweep.endFrequency, 1)));
  }
}
