/*
 * Shared singleton whose invoke casts its argument to Exception, hands it to
 * eex.IconCompatParcelizer with an empty label, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorHandler extends eez implements edu {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   ErrorHandler() {
      super(1);
   }

   @Override
   public final Object invoke(Object error) {
      eex.IconCompatParcelizer((Object) (Exception) error, "");
      return ebh.read;
   }
}
