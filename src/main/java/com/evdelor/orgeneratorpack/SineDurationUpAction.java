/*
 * Button action that lengthens the sine sweep duration by one second, clamped to 1–30, then
 * refreshes the panel through updateData.
 */
package com.evdelor.orgeneratorpack;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineDurationUpAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineDurationUpAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    // Float.parseFloat throws NumberFormatException if the field does not hold a number.
    float duration = Float.parseFloat(this.sineSweepPanel.durationField.getText());
    duration += 1.0f;
    // The result is kept within 1–30, so 29.5 + 1 = 30.5 is lowered to 30.
    duration = Math.min(30.0f, Math.max(duration, 1.0f));
    this.sineSweepPanel.sineSweep.setDuration(duration);
    this.sineSweepPanel.updateData();
  }
}
