/*
 * Singleton one-argument callback that casts its argument to Exception, hands it with an empty
 * label to eex, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ErrorLogger extends eez implements edu {
   public static final ErrorLogger INSTANCE = new ErrorLogger();

   @Override
   public final Object invoke(Object error) {
      eex.IconCompatParcelizer((Exception) error, "");
      return ebh.read;
   }

   ErrorLogger() {
      super(1);
   }
}
