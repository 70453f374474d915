/*
 * A one-argument handler that casts its argument to Exception, which throws ClassCastException for
 * any other type, passes it to eex.IconCompatParcelizer with an empty string, and returns
 * ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class IgnoreErrorHandler extends eez implements edu {
   public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

   @Override
   public final Object invoke(Object error) {
      eex.IconCompatParcelizer((Object) (Exception) error, "");
      return ebh.read;
   }

   IgnoreErrorHandler() {
      super(1);
   }
}
