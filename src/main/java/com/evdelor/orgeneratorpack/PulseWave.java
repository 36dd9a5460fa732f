package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;
import com.evdelor.util.debug.Debug;
import com.evdelor.util.debug.ObfuscatedString;
import com.evdelor.util.lang.LanguageObject;

/**
 * Pulse wave made by thresholding a triangle. The fraction of each period above the threshold
 * equals the duty cycle, which is kept in 0.5..0.9.
 */
public class PulseWave implements GeneratorInterface
{
  private float sampleRate = 44100.0f;
  private int   bitDepth   = 16;
  private int   channels   = 2;
  float         frequency  = 440.0f;

  private long  sampleIndex = -1L;
  float         dutyCycle   = 0.5f;

  private transient String languageName;
  transient LanguageObject languageObject;

  public PulseWave()
  {
    this.languageName = new ObfuscatedString(
            new long[] { -6481627138822383546L, -4387448050672060813L }
        ).toString();

    this.languageObject = new LanguageObject();
    this.languageObject.loadLanguage(
        new ObfuscatedString(
            new long[] { -2831285641024666673L, -5768832818570056102L, 7590087343111693832L }
        ).toString(), this.languageName
                                    );
  }

  /**
   * Out-of-range values print a debug message but are still accepted, clamped to 20..22000 Hz.
   */
  public final void setFrequency(final float inFrequency)
  {
    if (inFrequency < 20.0f || inFrequency > 22000.0f)
    {
      Debug.print(new ObfuscatedString(
              new long[] { -3273449443202866514L, 7942057990469300637L, -6096208285920937502L,
                           -572196560217981214L, -7601964495550337729L, 7799583557015012110L,
                           8304540576360186150L, -189853290803413392L }
          ).toString());
    }
    this.frequency = Math.min(22000.0f, Math.max(20.0f, inFrequency));
  }

  /**
   * Out-of-range duty cycles print a debug message and are clamped to 0.5..0.9. The duty actions
   * step it in 0.01 units.
   */
  public final void setDutyCycle(final float inDutyCycle)
  {
    if (inDutyCycle < 0.5f || inDutyCycle > 0.9f)
    {
      Debug.print(new ObfuscatedString(
              new long[] { 2720973225485331059L, -8599356154292339517L, 1835319282123430070L,
                           8400456469891588949L, 903192531072521270L, -1661806028618509090L,
                           -8759582897618296610L, -6612487411619952840L }
          ).toString());
    }
    this.dutyCycle = Math.min(0.9f, Math.max(0.5f, inDutyCycle));
  }

  public void setAudioFormat(final float sampleRate,
                             final int   bitDepth,
                             final int   channels)
  {
    this.sampleRate = sampleRate;
    this.bitDepth   = bitDepth;
    this.channels   = channels;
  }

  public void setLanguage(final String inNewName)
  {
    this.languageName = inNewName;
    this.languageObject.loadLanguage(
        new ObfuscatedString(
            new long[] { -2831285641024666673L, -5768832818570056102L, 7590087343111693832L }
        ).toString(), this.languageName
                                    );
  }

  @Override
  public int getData(final byte[] inTarget, final double inVolume)
  {
    // inTarget.length must be a multiple of this, or the last frame's writes run past the end.
    // channels * bitDepth below 8 gives 0 and the loop never advances.
    final int FRAME_SIZE     = ((this.channels * this.bitDepth) / 8);
    int       targetIndex     = 0;

    // sampleIndex carries over between calls, so consecutive buffers continue the same waveform.
    if (this.sampleIndex < 0) {
      this.sampleIndex = 0;
    }

    // Fractional period in samples, about 100.2 at 44100 Hz and 440 Hz. sampleIndex % PULSE_PERIOD
    // is a floating remainder, so the phase does not drift.
    final double PULSE_PERIOD       = this.sampleRate / this.frequency;

    while (targetIndex < inTarget.length) {
      // triangle position in the period, compared against the duty threshold below
      double outputValue      = ((this.sampleIndex % PULSE_PERIOD)
        / (PULSE_PERIOD / 4.0f));

      // Folds the ramp into a triangle: 0 to 1 over the first quarter, 1 down to -1 over the
      // middle half, then -1 back up to 0 over the last quarter.
      if ((this.sampleIndex % PULSE_PERIOD) > (PULSE_PERIOD / 4.0f)) {
        if ((this.sampleIndex % PULSE_PERIOD) > (PULSE_PERIOD / 4.0f)
           && (this.sampleIndex % PULSE_PERIOD) <= (PULSE_PERIOD * 3.0f / 4.0f)) {
          outputValue = (2.0f - ((this.sampleIndex % PULSE_PERIOD)
            / (PULSE_PERIOD / 4.0f)));
        } else {
          outputValue = (-4.0f + ((this.sampleIndex % PULSE_PERIOD)
            / (PULSE_PERIOD / 4.0f)));
        }
      }
      // The threshold is 1 - 2 * duty, and the triangle spends (1 - threshold) / 2 of each period
      // above it. For example, duty 0.7 gives threshold -0.4 and 70% high.
      if (outputValue > (1.0f - (2.0f * this.dutyCycle))) {
        outputValue = 1.0f;
      } else {
        outputValue = -1.0f;
      }
      double tmpValue     = 0;
      int    tmpIntValue  = 0;

      // Output is only ±1, so at volume 1 the 8-bit bytes are 255 and 1.
      if (this.bitDepth == 8) {
        tmpValue      = outputValue;
        tmpValue     *= inVolume * 127.0;
        tmpValue      = Math.max(tmpValue, -128.0);
        tmpValue      = Math.min(tmpValue, 127.0);
        tmpIntValue   = (int) tmpValue;
        // Offset to unsigned 8-bit, with silence at 128.
        tmpIntValue  += 128;
        inTarget[targetIndex] = (byte) tmpIntValue;
        if (this.channels > 1) {
          inTarget[targetIndex + 1] = inTarget[targetIndex];
        }
      } else if (this.bitDepth == 16) {
        tmpValue      = outputValue;
        tmpValue     *= inVolume * 32767.0;
        tmpValue      = Math.min(tmpValue, 32767.0);
        tmpValue      = Math.max(tmpValue, -32768.0);
        tmpIntValue   = (int) tmpValue;
        // Low byte first. For example, +32767 at volume 1 is written as 0xFF, 0x7F.
        inTarget[targetIndex] = (byte) tmpIntValue;
        tmpIntValue = (tmpIntValue >>> 8);
        inTarget[targetIndex + 1] = (byte) tmpIntValue;
        if (this.channels > 1) {
          inTarget[targetIndex + 2] = inTarget[targetIndex];
          inTarget[targetIndex + 3] = inTarget[targetIndex + 1];
        }
      } else if (this.bitDepth == 24) {
        tmpValue      = outputValue;
        // 24-bit clamps symmetrically to ±8388607 and writes three bytes, low byte first.
        tmpValue     *= inVolume * 8388607.0;
        tmpValue      = Math.max(tmpValue, -8388607.0);
        tmpValue      = Math.min(tmpValue, 8388607.0);
        tmpIntValue   = (int) tmpValue;
        inTarget[targetIndex] = (byte) tmpIntValue;
        tmpIntValue = (tmpIntValue >>> 8);
        inTarget[targetIndex + 1] = (byte) tmpIntValue;
        tmpIntValue = (tmpIntValue >>> 8);
        inTarget[targetIndex + 2] = (byte) tmpIntValue;
        if (this.channels > 1) {
          inTarget[targetIndex + 3] = inTarget[targetIndex];
          inTarget[targetIndex + 4] = inTarget[targetIndex + 1];
          inTarget[targetIndex + 5] = inTarget[targetIndex + 2];
        }
      } else {
        // Any other bit depth is written as a 32-bit IEEE float in -1..1, low byte first.
        tmpValue = outputValue * inVolume;
        tmpValue = Math.max(tmpValue, -1.0);
        tmpValue = Math.min(tmpValue, 1.0);
        int tmpFloatInt = Float.floatToIntBits((float) tmpValue);
        inTarget[targetIndex] = (byte) tmpFloatInt;
        tmpFloatInt = (tmpFloatInt >>> 8);
        inTarget[targetIndex + 1] = (byte) tmpFloatInt;
        tmpFloatInt = (tmpFloatInt >>> 8);
        inTarget[targetIndex + 2] = (byte) tmpFloatInt;
        tmpFloatInt = (tmpFloatInt >>> 8);
        inTarget[targetIndex + 3] = (byte) tmpFloatInt;
        if (this.channels > 1) {
          inTarget[targetIndex + 4] = inTarget[targetIndex];
          inTarget[targetIndex + 5] = inTarget[targetIndex + 1];
          inTarget[targetIndex + 6] = inTarget[targetIndex + 2];
          inTarget[targetIndex + 7] = inTarget[targetIndex + 3];
        }
      }
      targetIndex += FRAME_SIZE;
      this.sampleIndex++;
    }
    // Always reports the whole buffer as filled.
    return inTarget.length;
  }
}
