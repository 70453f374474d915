/*
 * Receives each AsyncResult from the ongoing source and resolves it with three callbacks. Success
 * goes to a new DismissResultHandler bound to this observer, errors to ErrorIgnorer, and
 * completion to NoOpAction.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;

final class DismissResultObserver<T> implements Observer {
   /**
    * Shared with every DismissResultHandler this observer creates, which writes the dismiss flag
    * here.
    */
   final MediatorLiveData dismissState;

   @Override
   public final void onChanged(Object value) {
      AsyncResult result = (AsyncResult) value;
      eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
      // A new handler per result, each pointing back at this observer's mediator.
      edu onSuccess = new DismissResultHandler(this);
      Function0 onComplete = NoOpAction.INSTANCE;
      R.if_.IconCompatParcelizer(result, onSuccess, ErrorIgnorer.INSTANCE, onComplete);
   }

   DismissResultObserver(MediatorLiveData dismissState) {
      this.dismissState = dismissState;
   }
}
