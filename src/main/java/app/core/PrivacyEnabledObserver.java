package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class PrivacyEnabledObserver implements Observer {
   final PrivacyViewModel3 viewModel;

   @Override
   public final void onChanged(Object var1) {
      AsyncResult var5 = (AsyncResult)var1;
      eex.MediaBrowserCompat$CustomActionResultReceiver(var5, "");
      PrivacyFlagSetter var4 = new PrivacyFlagSetter(this);
      R.if_.IconCompatParcelizer(var5, (edu)var4, (edu)ErrorReporter.INSTANCE, (edt)UnitProvider.INSTANCE);
   }

   PrivacyEnabledObserver(PrivacyViewModel3 var1) {
      this.viewModel = var1;
   }
}
