package com.evdelor.util.debug;

/**
 * Stand-in for the maker's debug utility, which no registry serves: prints the message.
 */
public final class Debug
{
  private Debug()
  {
  }

  public static void print(final String inMessage)
  {
    System.err.println(inMessage);
  }
}
