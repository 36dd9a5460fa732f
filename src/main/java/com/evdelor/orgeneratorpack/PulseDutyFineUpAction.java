/*
 * Button action that raises the pulse duty cycle by one slider unit, then refreshes the panel
 * through updateData.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class PulseDutyFineUpAction extends AbstractAction
{
  private PulseWavePanel pulseWavePanel;

  PulseDutyFineUpAction(final PulseWavePanel inPulsePanel)
  {
    super();
    this.pulseWavePanel = Objects.requireNonNull(inPulsePanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int tmpDutyInt = this.pulseWavePanel.dutySlider.getValue();
    tmpDutyInt++;
    tmpDutyInt = Math.min(40, Math.max(tmpDutyInt, 0));
    // Duty is 0.5 + value/100, rounded to two places. Slider 12 becomes 13 and duty 0.63; at 40
    // the step is clamped away and duty stays 0.9.
    this.pulseWavePanel.pulseWave.setDutyCycle(
        (float) Round.round(0.5f + tmpDutyInt / 100.0f, 2));
    this.pulseWavePanel.updateData();
  }
}
