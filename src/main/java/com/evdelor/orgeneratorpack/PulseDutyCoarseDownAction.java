/*
 * Button action that lowers the pulse duty cycle by a coarse step of five slider units, then
 * refreshes the panel through updateData.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.util.num.Round;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class PulseDutyCoarseDownAction extends AbstractAction
{
  private PulseWavePanel pulseWavePanel;

  PulseDutyCoarseDownAction(final PulseWavePanel inPulsePanel)
  {
    super();
    this.pulseWavePanel = Objects.requireNonNull(inPulsePanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    int tmpDutyInt = this.pulseWavePanel.dutySlider.getValue();
    tmpDutyInt -= 5;
    tmpDutyInt = Math.min(40, Math.max(tmpDutyInt, 0));
    // Slider units map to duty as 0.5 + value/100, rounded to two places. Slider 20 becomes 15 and
    // duty 0.65; the clamp to 0–40 keeps duty within 0.5–0.9.
    this.pulseWavePanel.pulseWave.setDutyCycle(
        (float) Round.round(0.5f + tmpDutyInt / 100.0f, 2));
    this.pulseWavePanel.updateData();
  }
}
