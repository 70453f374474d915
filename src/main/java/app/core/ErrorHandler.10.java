/*
 * Shared one-argument function that casts its argument to Exception, passes it under the name "it"
 * to a check, and returns ebh.read without further handling.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorHandler extends eez implements edu {
  public static final ErrorHandler INSTANCE = new ErrorHandler();

  @Override
  public final Object invoke(Object value) {
      eex.IconCompatParcelizer((Object)((Exception)value), "it");
      return ebh.read;
  }

  ErrorHandler() {
      super(1);
  }
}
