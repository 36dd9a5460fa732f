/*
 * Button action that raises the pulse duty cycle by a coarse step of five slider units, then
 * refreshes the panel through updateData.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class PulseDutyCoarseUpAction extends AbstractAction
{
  private PulseWavePanel pulseWavePanel;

  PulseDutyCoarseUpAction(final PulseWavePanel inPulsePanel)
  {
    super();
    this.pulseWavePanel = Objects.requireNonNull(inPulsePanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int tmpDutyInt = this.pulseWavePanel.dutySlider.getValue();
    tmpDutyInt += 5;
    tmpDutyInt = Math.min(40, Math.max(tmpDutyInt, 0));
    // Duty is 0.5 + value/100, rounded to two places. Slider 38 becomes 43, is clamped to 40, and
    // gives duty 0.9, the upper limit setDutyCycle also enforces.
    this.pulseWavePanel.pulseWave.setDutyCycle(
        (float) Round.round(0.5f + tmpDutyInt / 100.0f, 2));
    this.pulseWavePanel.updateData();
  }
}
