package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;
import com.evdelor.util.debug.Debug;

/**
 * Sawtooth wave: FifthSawWave's ramp without the fifth, doubled so that it spans full scale,
 * written as interleaved PCM frames into a byte buffer.
 */
public class SawWave implements GeneratorInterface
{
  private float sampleRate = 44100.0f;
  private int   bitDepth   = 16;
  private int   channels   = 2;
  float         frequency  = 440.0f;

  /**
   * -1 means no samples produced yet. getData starts at 0 and keeps counting across calls, so
   * buffers join without restarting the wave.
   */
  private long  sampleIndex = -1L;

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..22000 Hz.
   */
  public final void setFrequency(final float inFrequency)
  {
    if (inFrequency < 20.0f || inFrequency > 22000.0f)
    {
      Debug.print("SawWave: frequency " + inFrequency + " Hz is out of range, clamped to 20..22000 Hz");
    }
    this.frequency = Math.min(22000.0f, Math.max(20.0f, inFrequency));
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

    if (this.sampleIndex < 0) {
      this.sampleIndex = 0;
    }

    final double SAMPLES_PER_PERIOD = this.sampleRate / this.frequency;

    while (targetIndex < inTarget.length) {
      // x - (int)(x + 0.5) is a ramp from -0.5 to just under 0.5 per period; doubled, it runs from
      // -1 to just under 1.
      final double outputValue = 2.0 * ((this.sampleIndex / SAMPLES_PER_PERIOD)
                                        - (int) ((this.sampleIndex / SAMPLES_PER_PERIOD) + 0.5));
      targetIndex += PcmFrame.write(inTarget, targetIndex, outputValue, inVolume,
                                    this.bitDepth, this.channels);
      this.sampleIndex++;
    }
    // Always reports the whole buffer as filled.
    return inTarget.length;
  }
}
