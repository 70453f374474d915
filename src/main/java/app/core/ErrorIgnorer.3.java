/*
 * Error callback passed to the result resolver in DismissResultObserver; it takes the exception,
 * discards it, and returns the Unit value ebh.read, so failures leave the dismiss flag as it was.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorIgnorer extends eez implements edu {
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

   @Override
   public final Object invoke(Object error) {
      eex.IconCompatParcelizer((Exception) error, "");
      return ebh.read;
   }

   ErrorIgnorer() {
      super(1);
   }
}
