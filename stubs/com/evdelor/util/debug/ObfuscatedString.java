package com.evdelor.util.debug;

/**
 * Stand-in for the maker's hidden-string utility, which no registry serves. The arrays hide the
 * code's own strings and are not decoded here: toString gives a text made of the numbers
 * themselves, so each array still gives its own distinct string.
 */
public final class ObfuscatedString
{
  private final long[] obfuscated;

  public ObfuscatedString(final long[] inObfuscated)
  {
    this.obfuscated = inObfuscated.clone();
  }

  @Override
  public String toString()
  {
    final StringBuilder tmpBuilder = new StringBuilder();
    for (final long tmpValue : this.obfuscated)
    {
      if (tmpBuilder.length() > 0)
      {
        tmpBuilder.append('-');
      }
      tmpBuilder.append(Long.toHexString(tmpValue));
    }
    return tmpBuilder.toString();
  }
}
