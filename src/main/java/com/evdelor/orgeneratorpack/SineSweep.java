package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;
import com.evdelor.util.debug.Debug;

/**
 * Sine whose frequency glides exponentially from the start to the end frequency over the duration,
 * then starts the sweep again. The phase runs on from sample to sample and from call to call.
 */
public class SineSweep implements GeneratorInterface
{
  private float sampleRate     = 44100.0f;
  private int   bitDepth       = 16;
  private int   channels       = 2;
  float         startFrequency = 220.0f;
  float         endFrequency   = 880.0f;
  float         duration       = 3.0f;

  /** Samples since the current sweep started, carried over between calls. */
  private long   sampleIndex = 0L;
  private double phase       = 0.0;

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..22000 Hz.
   */
  public final void setStartFrequency(final float inFrequency)
  {
    this.startFrequency = clampFrequency(inFrequency, "start");
  }

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..22000 Hz.
   */
  public final void setEndFrequency(final float inFrequency)
  {
    this.endFrequency = clampFrequency(inFrequency, "end");
  }

  /**
   * Out-of-range durations print a debug message and are clamped to 1..30 seconds.
   */
  public final void setDuration(final float inDuration)
  {
    if (inDuration < 1.0f || inDuration > 30.0f)
    {
      Debug.print("SineSweep: duration " + inDuration + " s is out of range, clamped to 1..30 s");
    }
    this.duration = Math.min(30.0f, Math.max(1.0f, inDuration));
  }

  private static float clampFrequency(final float inFrequency, final String inName)
  {
    if (inFrequency < 20.0f || inFrequency > 22000.0f)
    {
      Debug.print("SineSweep: " + inName + " frequency " + inFrequency
                  + " Hz is out of range, clamped to 20..22000 Hz");
    }
    return Math.min(22000.0f, Math.max(20.0f, inFrequency));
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

    final double SWEEP_LENGTH = Math.max(1.0, Math.floor(this.duration * this.sampleRate));
    final double RATIO        = (double) this.endFrequency / this.startFrequency;

    while (targetIndex < inTarget.length) {
      // A shortened duration can leave the index past the end, which also restarts the sweep.
      if (this.sampleIndex >= SWEEP_LENGTH) {
        this.sampleIndex = 0;
      }
      // start * (end / start)^(t / duration): equal times give equal frequency ratios.
      final double FREQUENCY = this.startFrequency * Math.pow(RATIO, this.sampleIndex / SWEEP_LENGTH);

      targetIndex += PcmFrame.write(inTarget, targetIndex, Math.sin(this.phase), inVolume,
                                    this.bitDepth, this.channels);
      this.phase += 2.0 * Math.PI * FREQUENCY / this.sampleRate;
      if (this.phase >= 2.0 * Math.PI) {
        this.phase -= 2.0 * Math.PI;
      }
      this.sampleIndex++;
    }
    // Always reports the whole buffer as filled.
    return inTarget.length;
  }
}
