package com.evdelor.orgeneratorpack;

/**
 * Writes one PCM frame in the formats of PulseWave and FifthSawWave: 8-bit unsigned, 16-bit and
 * 24-bit signed, and any other bit depth as a 32-bit float, each low byte first, with every channel
 * holding the same sample.
 */
final class PcmFrame
{
  private PcmFrame()
  {
  }

  /**
   * Writes inValue (-1..1) at inVolume into the frame that starts at inIndex and returns the frame
   * size in bytes.
   */
  static int write(final byte[] inTarget, final int inIndex, final double inValue,
                   final double inVolume, final int inBitDepth, final int inChannels)
  {
    final double tmpValue = inValue * inVolume;
    int          tmpBytes;
    int          tmpIntValue;

    if (inBitDepth == 8)
    {
      // Offset to unsigned 8-bit, with silence at 128.
      tmpBytes    = 1;
      tmpIntValue = (int) Math.min(127.0, Math.max(-128.0, tmpValue * 127.0)) + 128;
    }
    else if (inBitDepth == 16)
    {
      tmpBytes    = 2;
      tmpIntValue = (int) Math.max(-32768.0, Math.min(32767.0, tmpValue * 32767.0));
    }
    else if (inBitDepth == 24)
    {
      tmpBytes    = 3;
      tmpIntValue = (int) Math.min(8388607.0, Math.max(-8388607.0, tmpValue * 8388607.0));
    }
    else
    {
      tmpBytes    = 4;
      tmpIntValue = Float.floatToIntBits((float) Math.min(1.0, Math.max(-1.0, tmpValue)));
    }
    for (int tmpChannel = 0; tmpChannel < inChannels; tmpChannel++)
    {
      for (int tmpByte = 0; tmpByte < tmpBytes; tmpByte++)
      {
        inTarget[inIndex + (tmpChannel * tmpBytes) + tmpByte] = (byte) (tmpIntValue >>> (8 * tmpByte));
      }
    }
    return inChannels * tmpBytes;
  }
}
