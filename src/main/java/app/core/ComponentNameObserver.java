package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

final class ComponentNameObserver implements Observer {
  final ProtectedModeInstructionsViewModel viewModel;

  @Override
  public final void onChanged(Object value) {
      AsyncResult result = (AsyncResult)value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
      R.if_.IconCompatParcelizer(result, (edu)(new ComponentNameSetter(this)), (Function1) ErrorHandler.INSTANCE, (edt)NoOpAction.INSTANCE);
  }

  ComponentNameObserver(ProtectedModeInstructionsViewModel viewModel) {
      this.viewModel = viewModel;
  }
}
