/*
 * Single-argument callback bound to a PrivacyErrorObserver: it casts its value to ErrorCode, then
 * sets that observer's view model dismissRequested LiveData to true, returning ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class PrivacyErrorDismissHandler extends eez implements edu {
   private PrivacyErrorObserver outer;

   @Override
   public final Object invoke(Object value) {
      eex.IconCompatParcelizer((ErrorCode)value, "it");
      this.outer.viewModel.dismissRequested.setValue(Boolean.TRUE);
      return ebh.read;
   }

   PrivacyErrorDismissHandler(PrivacyErrorObserver outer) {
      super(1);
      this.outer = outer;
   }
}
