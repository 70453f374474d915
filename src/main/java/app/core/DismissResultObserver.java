package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.ir;
import app.core.iv;

final class DismissResultObserver<T> implements iv {
   final ir dismissState;

   @Override
   public final void onChanged(Object value) {
      AsyncResult result = (AsyncResult) value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
      edu onSuccess = new DismissResultHandler(this);
      edt onComplete = NoOpAction.INSTANCE;
      R.if_.IconCompatParcelizer(result, onSuccess, ErrorIgnorer.INSTANCE, onComplete);
   }

   DismissResultObserver(ir dismissState) {
      this.dismissState = dismissState;
   }
}
