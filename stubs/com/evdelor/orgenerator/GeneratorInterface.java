package com.evdelor.orgenerator;

/**
 * Stand-in for the host program's generator interface, which the host hands to this pack and which
 * can't be had here. Only the member the pack calls.
 */
public interface GeneratorInterface
{
  /**
   * Fills inTarget with PCM frames at the given volume and returns the number of bytes written.
   */
  int getData(byte[] inTarget, double inVolume);
}
