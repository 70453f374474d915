package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class PrivacyConnectionStatusObserver implements Observer {
   final PrivacyViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      AsyncResult status = (AsyncResult)value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(status, "connectionStatus");
      // The callbacks go in this order: value, Exception, then the no-argument action. Swapping
      // them breaks the casts inside the handlers.
      R.if_.IconCompatParcelizer(status, (edu)(new ConnectionSuccessHandler(this)), ConnectionErrorHandler.INSTANCE, (edt)ConnectionNoopAction.INSTANCE);
   }

   PrivacyConnectionStatusObserver(PrivacyViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
