package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class TutorialVisibilityObserver<T> implements Observer {
   final PrivacyViewModel3 viewModel;

   TutorialVisibilityObserver(PrivacyViewModel3 viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onChanged(Object value) {
      AsyncResult visibilityResult = (AsyncResult) value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(visibilityResult, "visibilityResult");
      R.if_.IconCompatParcelizer(visibilityResult, new VisibilityToggleAction(this), NoOpExceptionHandler.INSTANCE, NoOpAction.INSTANCE);
   }
}
