/*
 * Button action that moves the saw frequency slider 50 units down, then derives the saw wave's
 * frequency from the new slider position and shows it in frequencyField.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SawFrequencyCoarseDownAction extends AbstractAction
{
  private SawWavePanel sawWavePanel;

  SawFrequencyCoarseDownAction(final SawWavePanel inSawPanel)
  {
    super();
    this.sawWavePanel = Objects.requireNonNull(inSawPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sawWavePanel.frequencySlider.getValue();
    frequencyInt -= 50;
    frequencyInt = Math.min(this.sawWavePanel.frequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sawWavePanel.frequencySlider.getMinimum()));
    // The slider is set before the frequency is computed, so the frequency comes from the clamped
    // position, not the raw decrement.
    this.sawWavePanel.frequencySlider.setValue(frequencyInt);
    // Exponential mapping 20 * 1100^(v/1000): v = 0 gives 20 Hz, v = 500 about 663.3 Hz, and v =
    // 1000 gives 22000 Hz, so equal slider steps change pitch by equal ratios.
    this.sawWavePanel.sawWave.setFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sawWavePanel.frequencySlider.getValue()
                                            / 1000.0f))));
    // The field shows the frequency the wave actually stored, rounded to one decimal place.
    this.sawWavePanel.frequencyField.setText(Double.toString(Round.round(this.sawWavePanel.sawWave.frequency, 1)));
  }
}
