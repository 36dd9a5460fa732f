/*
 * Button action that lengthens the sine sweep duration by a tenth of a second, clamped to 1–30,
 * then refreshes the panel through updateData.
 */
package com.evdelor.orgeneratorpack;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineDurationTenthUpAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineDurationTenthUpAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    // Float.parseFloat throws NumberFormatException if the field does not hold a number.
    float duration = Float.parseFloat(this.sineSweepPanel.durationField.getText());
    // The compound assignment adds the double 0.1 and narrows back to float, so 29.95 becomes
    // about 30.05 and is then clamped to 30.
    duration += 0.1;
    duration = Math.min(30.0f, Math.max(duration, 1.0f));
    this.sineSweepPanel.sineSweep.setDuration(duration);
    this.sineSweepPanel.updateData();
  }
}
