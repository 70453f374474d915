/*
 * LiveData observer that receives AsyncResult values and routes each one to three callbacks, one
 * of which raises the view model's dismiss flag.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class PrivacyErrorObserver implements Observer {
   final PrivacyViewModel viewModel;

   @Override
   public final void onChanged(Object value) {
      AsyncResult privacyError = (AsyncResult)value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(privacyError, "privacyError");
      // Each change builds a fresh dismiss handler bound to this observer, then passes the shared
      // error and no-op handlers alongside it.
      R.if_.IconCompatParcelizer(privacyError, (edu)(new PrivacyErrorDismissHandler(this)), (edu)PrivacyErrorHandler.INSTANCE, (edt)PrivacyErrorNoopAction.INSTANCE);
   }

   PrivacyErrorObserver(PrivacyViewModel viewModel) {
      this.viewModel = viewModel;
   }
}
