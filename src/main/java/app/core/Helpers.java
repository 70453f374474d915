package app.core;

public final class Helpers {

  /**
   * Private constructor keeps this final class from being instantiated.
   */
  private Helpers() {
    // No impl
  }
}
