/*
 * Hands out the FlagSet held in FlagStore.flags by reference, with no copy.
 */
package app.core;

public final class FlagSets {

  public static FlagSet get() {
    return FlagStore.flags;
  }
}
