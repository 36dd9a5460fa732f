/*
 * Generates a tone made of two summed sawtooth waves, the second seven semitones above the first,
 * and writes it into a caller-supplied buffer as interleaved PCM or float bytes. Callers set the
 * frequency and audio format through the setters, then call getData repeatedly. sampleIndex
 * persists between calls, so each buffer continues the waveform where the previous one stopped.
 * getData reads bitDepth and channels at the start of each call, so a format change takes effect
 * on the next buffer. The constructor and setLanguage both load a language resource into
 * languageObject under the current languageName.
 */
package com.evdelor.orgeneratorpack;

import com.evdelor.orgenerator.GeneratorInterface;
import com.evdelor.util.debug.Debug;
import com.evdelor.util.debug.ObfuscatedString;
import com.evdelor.util.lang.LanguageObject;

public class FifthSawWave implements GeneratorInterface
{
  private float sampleRate = 44100.0f;
  private int   bitDepth   = 16;
  private int   channels   = 2;
  float         frequency  = 440.0f;
  boolean       inverted   = false;

  /**
   * Running frame position shared across getData calls; -1 means no buffer has been produced yet,
   * and the first call turns it into 0.
   */
  private long           sampleIndex = -1L;
  /**
   * Marked transient, so Java serialization skips this field and languageObject; the constructor
   * sets both before any other method can run.
   */
  private transient String languageName;
  transient LanguageObject languageObject;

  public FifthSawWave()
  {
    // The initial language name is built from a fixed long array; setLanguage later repeats the
    // same pattern of setting the name and then loading.
    this.languageName = new ObfuscatedString(
            new long[] { -6481627138822383546L, -4387448050672060813L }
        ).toString();

    this.languageObject = new LanguageObject();
    this.languageObject.loadLanguage(
        new ObfuscatedString(
            new long[] { 2521128944138864457L, 6019521391591836039L, -2450448353979825002L }
        ).toString(), this.languageName
                                    );

  }

  /**
   * Stores the frequency clamped to 20–22000 Hz, printing a debug message first when the input
   * lies outside that range; for example, 25000 becomes 22000 and 10 becomes 20.
   */
  public final void setFrequency(final float inFrequency)
  {
    if (inFrequency < 20.0f || inFrequency > 22000.0f)
    {
      Debug.print(new ObfuscatedString(
              new long[] { -6709819497067120724L, 3847460282769245553L, 4207350126922678022L, -6271138901556531822L,
                           4964441060396610146L, 3679569865733502052L, -5328114674292322170L, 75800285141973951L }
          ).toString());
    }
    this.frequency = Math.min(22000.0f, Math.max(20.0f, inFrequency));
  }

  /**
   * Only stores the values; getData reads them on its next call to choose the encoding and the
   * frame size.
   */
  public void setAudioFormat(final float sampleRate,
                             final int   bitDepth,
                             final int   channels)
  {
    this.sampleRate = sampleRate;
    this.bitDepth   = bitDepth;
    this.channels   = channels;
  }

  /**
   * Replaces the name and reloads the language resource, passing the same first argument the
   * constructor uses.
   */
  public void setLanguage(final String inNewName)
  {
    this.languageName = inNewName;
    this.languageObject.loadLanguage(
        new ObfuscatedString(
            new long[] { 2521128944138864457L, 6019521391591836039L, -2450448353979825002L }
        ).toString(), this.languageName
                                    );
  }

  /**
   * Fills the whole buffer frame by frame. The loop checks only each frame's start index, so the
   * buffer length must be a multiple of the frame size. Each frame writes one sample into the
   * first channel and copies it into the second when channels is above 1.
   */
  @Override
  public int getData(final byte[] inTarget, final double inVolume)
  {
    // Bytes per frame: 2 channels at 16 bits give 4, and 8-bit mono gives 1.
    final int FRAME_SIZE  = ((this.channels * this.bitDepth) / 8);
    int       targetIndex  = 0;

    if (this.sampleIndex < 0) {
      this.sampleIndex = 0;
    }

    // At 44100 Hz and 440 Hz a base period spans about 100.23 samples; the fifth, at 440 *
    // 2^(7/12) ≈ 659.26 Hz, spans about 66.89 samples.
    final double SAMPLES_PER_PERIOD  = this.sampleRate / this.frequency;
    // second saw a fifth (seven semitones) above the base frequency
    final double FIFTH_SAMPLES_PER_PERIOD = this.sampleRate / (this.frequency * Math.pow(2.0, 7.0f / 12.0f));

    while (targetIndex < inTarget.length) {
      // Subtracting x rounded to the nearest integer leaves a saw in [-0.5, 0.5). For example, x =
      // 0.3 gives 0.3 and x = 0.7 gives 0.7 - 1 = -0.3, so the wave ramps up from 0 and jumps down
      // at each half period.
      double outputValue      = ((this.sampleIndex / SAMPLES_PER_PERIOD)
                                - (int) ((this.sampleIndex / SAMPLES_PER_PERIOD) + 0.5));
      double outputValueFifth = ((this.sampleIndex / FIFTH_SAMPLES_PER_PERIOD)
                                 - (int) ((this.sampleIndex / FIFTH_SAMPLES_PER_PERIOD) + 0.5));
      if (this.inverted) {
        outputValue      = -outputValue;
        outputValueFifth = -outputValueFifth;
      }

      // Two saws that each lie in [-0.5, 0.5) sum to a value within [-1, 1), the full-scale range
      // the encoders below scale from.
      outputValue += outputValueFifth;
      double tmpValue     = 0;
      int    tmpIntValue  = 0;

      // Unsigned 8-bit: scale by 127, clamp, then add 128, so -1 at full volume becomes 1 and +1
      // becomes 255.
      if (this.bitDepth == 8) {
        tmpValue      = outputValue;
        tmpValue     *= inVolume * 127.0;
        tmpValue      = Math.max(tmpValue, -128.0);
        tmpValue      = Math.min(tmpValue, 127.0);
        tmpIntValue   = (int) tmpValue;
        tmpIntValue  += 128;
        inTarget[targetIndex] = (byte) tmpIntValue;
        if (this.channels > 1) {
          inTarget[targetIndex + 1] = inTarget[targetIndex];
        }
      } else if (this.bitDepth == 16) {
        // Signed 16-bit, little-endian: the low byte goes first. For example, -16383 (0xC001) is
        // written as 0x01 and then 0xC0.
        tmpValue      = outputValue;
        tmpValue     *= inVolume * 32767.0;
        tmpValue      = Math.min(tmpValue, 32767.0);
        tmpValue      = Math.max(tmpValue, -32768.0);
        // The cast truncates toward zero, so -16383.5 becomes -16383.
        tmpIntValue   = (int) tmpValue;
        inTarget[targetIndex] = (byte) tmpIntValue;
        tmpIntValue = (tmpIntValue >>> 8);
        inTarget[targetIndex + 1] = (byte) tmpIntValue;
        if (this.channels > 1) {
          inTarget[targetIndex + 2] = inTarget[targetIndex];
          inTarget[targetIndex + 3] = inTarget[targetIndex + 1];
        }
      } else if (this.bitDepth == 24) {
        // Signed 24-bit, written as three bytes from lowest to highest.
        tmpValue      = outputValue;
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
        // Any other bit depth is written as a 32-bit IEEE float in little-endian byte order,
        // clamped to [-1, 1] after the volume is applied.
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
      // sampleIndex counts frames rather than bytes, so all channels of one frame share a single
      // sample value.
      targetIndex += FRAME_SIZE;
      this.sampleIndex++;
    }
    // Returns the full buffer length, because the loop always fills the buffer completely.
    return inTarget.length;
  }
}
