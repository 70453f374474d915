package app.core;

import androidx.appcompat.R;

final class VisibilityObserver<T> implements iv {
   final PrivacyViewModel3 viewModel;

   VisibilityObserver(PrivacyViewModel3 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      AsyncResult visibilityResult = (AsyncResult) value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(visibilityResult, "visibilityResult");
      R.if_.IconCompatParcelizer(visibilityResult, new VisibilityToggleAction(this), NoOpExceptionHandler.INSTANCE, NoOpAction.instance);
   }
}
