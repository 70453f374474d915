/*
 * Holds one mutable int of flags, starting at 1.
 */
package app.core;

public final class AuthFlags {
  public int flags = 1;
}
