package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;
import com.evdelor.util.debug.Debug;

import java.util.Random;

/**
 * White noise sampled and held at the tuned rate, frequency * 2^(tune/12) new values a second,
 * through a one-pole low-pass at the filter frequency.
 */
public class Noise implements GeneratorInterface
{
  private float sampleRate = 44100.0f;
  private int   bitDepth   = 16;
  private int   channels   = 2;
  float         frequency  = 10000.0f;
  float         filter     = 5000.0f;
  float         tune       = 0.0f;

  private final Random random = new Random();

  // Carried over between calls: the part of the held value's time gone by (1 draws a new value at
  // once), the held value and the low-pass output.
  private double holdPhase   = 1.0;
  private double heldValue   = 0.0;
  private double filterValue = 0.0;

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..20000 Hz.
   */
  public final void setFrequency(final float inFrequency)
  {
    this.frequency = clampHertz(inFrequency, "frequency");
  }

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..20000 Hz.
   */
  public final void setFilter(final float inFilter)
  {
    this.filter = clampHertz(inFilter, "filter");
  }

  /**
   * Semitones up or down from the frequency. Out-of-range values print a debug message and are
   * clamped to -10..10.
   */
  public final void setTune(final float inTune)
  {
    if (inTune < -10.0f || inTune > 10.0f)
    {
      Debug.print("Noise: tune " + inTune + " is out of range, clamped to -10..10 semitones");
    }
    this.tune = Math.min(10.0f, Math.max(-10.0f, inTune));
  }

  private static float clampHertz(final float inValue, final String inName)
  {
    if (inValue < 20.0f || inValue > 20000.0f)
    {
      Debug.print("Noise: " + inName + " " + inValue + " Hz is out of range, clamped to 20..20000 Hz");
    }
    return Math.min(20000.0f, Math.max(20.0f, inValue));
  }

  public void setAudioFormat(final float sampleRate,
                             final int   bitDepth,
                             final int   channels)
  {
    this.sampleRate = sampleRate;
    this.bitDepth   = bitDepth;
    this.channels   = channels;
  }

  @Override
  public int getData(final byte[] inTarget, final double inVolume)
  {
    int targetIndex = 0;

    final double HOLD_STEP = this.frequency * Math.pow(2.0, this.tune / 12.0) / this.sampleRate;
    // One-pole low-pass: each sample moves this part of the way towards the held value.
    final double SMOOTHING = 1.0 - Math.exp(-2.0 * Math.PI * this.filter / this.sampleRate);

    while (targetIndex < inTarget.length) {
      if (this.holdPhase >= 1.0) {
        this.holdPhase -= Math.floor(this.holdPhase);
        this.heldValue  = (2.0 * this.random.nextDouble()) - 1.0;
      }
      this.holdPhase   += HOLD_STEP;
      this.filterValue += SMOOTHING * (this.heldValue - this.filterValue);

      targetIndex += PcmFrame.write(inTarget, targetIndex, this.filterValue, inVolume,
                                    this.bitDepth, this.channels);
    }
    // Always reports the whole buffer as filled.
    return inTarget.length;
  }
}
