/*
 * Button action that moves the saw frequency slider one unit down within its bounds, then updates
 * the saw wave's frequency and the text field to match.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SawFrequencyFineDownAction extends AbstractAction
{
  private SawWavePanel sawWavePanel;

  SawFrequencyFineDownAction(final SawWavePanel inSawPanel)
  {
    super();
    this.sawWavePanel = Objects.requireNonNull(inSawPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sawWavePanel.frequencySlider.getValue();
    frequencyInt--;
    frequencyInt = Math.min(this.sawWavePanel.frequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sawWavePanel.frequencySlider.getMinimum()));
    // The clamped value is written to the slider before the frequency is computed, so at the
    // minimum the step has no effect.
    this.sawWavePanel.frequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000); one unit changes the frequency by a factor of 1100^0.001
    // ≈ 1.007, about 0.7%, at any position.
    this.sawWavePanel.sawWave.setFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sawWavePanel.frequencySlider.getValue()
                                            / 1000.0f))));
    // The field shows the stored frequency, rounded to one decimal place.
    this.sawWavePanel.frequencyField.setText(Double.toString(Round.round(this.sawWavePanel.sawWave.frequency, 1)));
  }
}
