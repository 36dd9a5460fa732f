/*
 * Button action that moves the saw frequency slider one unit up within its bounds, then updates
 * the saw wave's frequency and the text field to match.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SawFrequencyFineUpAction extends AbstractAction
{
  private SawWavePanel sawWavePanel;

  SawFrequencyFineUpAction(final SawWavePanel inSawPanel)
  {
    super();
    this.sawWavePanel = Objects.requireNonNull(inSawPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int frequencyInt = this.sawWavePanel.frequencySlider.getValue();
    frequencyInt++;
    frequencyInt = Math.min(this.sawWavePanel.frequencySlider.getMaximum(),
                             Math.max(frequencyInt,
                                      this.sawWavePanel.frequencySlider.getMinimum()));
    // Because the slider is set first, a press at the maximum leaves both the slider and the
    // frequency unchanged.
    this.sawWavePanel.frequencySlider.setValue(frequencyInt);
    // The mapping is 20 * 1100^(v/1000). For example, v = 1000 gives 20 * 1100 = 22000 Hz, and v =
    // 999 gives about 21847 Hz.
    this.sawWavePanel.sawWave.setFrequency(
        (float) (20.0f * Math.pow(1100.0f, (this.sawWavePanel.frequencySlider.getValue()
                                            / 1000.0f))));
    // Shows the frequency as stored by the wave, rounded to one decimal place.
    this.sawWavePanel.frequencyField.setText(Double.toString(Round.round(this.sawWavePanel.sawWave.frequency, 1)));
  }
}
