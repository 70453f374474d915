/*
 * Shared single-argument callback: it casts its argument to Exception, passes it to
 * eex.IconCompatParcelizer and returns ebh.read, doing nothing else.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class PrivacyErrorHandler extends eez implements edu {
   public static final PrivacyErrorHandler INSTANCE = new PrivacyErrorHandler();

   @Override
   public final Object invoke(Object error) {
      eex.IconCompatParcelizer((Exception)error, "it");
      return ebh.read;
   }

   PrivacyErrorHandler() {
      super(1);
   }
}
