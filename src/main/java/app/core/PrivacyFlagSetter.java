/*
 * Unboxes a Boolean argument and, through PrivacyViewModel3.setPrivacyEnabled, stores it as
 * privacyEnabledFlag of the view model that the given observer holds. invoke always returns
 * ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class PrivacyFlagSetter extends eez implements edu {
   private PrivacyEnabledObserver observer;

   @Override
   public final Object invoke(Object var1) {
      this.invoke(((Boolean)var1).booleanValue());
      return ebh.read;
   }

   public final void invoke(boolean var1) {
      PrivacyViewModel3.setPrivacyEnabled(this.observer.viewModel, var1);
   }

   PrivacyFlagSetter(PrivacyEnabledObserver var1) {
      super(1);
      this.observer = var1;
   }
}
