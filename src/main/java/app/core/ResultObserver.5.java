package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.iv;

final class ResultObserver implements iv {
  final ProtectedModeInstructionsViewModel viewModel;

  @Override
  public final void onChanged(Object value) {
      AsyncResult result = (AsyncResult)value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
      R.if_.IconCompatParcelizer(result, (edu)(new ComponentNameSetter(this)), (edu)ErrorHandler.INSTANCE, (edt)NoOpAction.INSTANCE);
  }

  ResultObserver(ProtectedModeInstructionsViewModel viewModel) {
      this.viewModel = viewModel;
  }
}
