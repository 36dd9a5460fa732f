/*
 * Button action that shortens the sine sweep duration by one second, clamped to 1–30, then
 * refreshes the panel through updateData.
 */
package com.evdelor.orgeneratorpack;

import java.awt.event.ActionEvent;
import java.util.Objects;

import javax.swing.AbstractAction;

final class SineDurationDownAction extends AbstractAction
{
  private SineSweepPanel sineSweepPanel;

  SineDurationDownAction(final SineSweepPanel inSineSweepPanel)
  {
    super();
    this.sineSweepPanel = Objects.requireNonNull(inSineSweepPanel);
  }

  @Override
  public final void actionPerformed(final ActionEvent e)
  {
    // The current duration is taken from the text field; Float.parseFloat throws
    // NumberFormatException if the field does not hold a number.
    float duration = Float.parseFloat(this.sineSweepPanel.durationField.getText());
    duration -= 1.0f;
    // The result is kept within 1–30, so 1.5 - 1 = 0.5 is raised to 1.
    duration = Math.min(30.0f, Math.max(duration, 1.0f));
    this.sineSweepPanel.sineSweep.setDuration(duration);
    this.sineSweepPanel.updateData();
  }
}
