package app.core;

import android.os.Bundle;

import app.core.ActionDispatcher.ActionType;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

/**
 * One-argument callback that receives a Boolean. On true it reads the dispatcher's pending
 * activation info and, if that info is non-empty, dispatches it as a Referrer action whose Bundle
 * holds it under "psbActivationInfo". On false it sets the dispatcher's result live data to the
 * loading state. It returns ebh.read either way.
 */
final class DeepLinkActivationAction extends eez implements edu {

  DeepLinkActivationAction(DeepLinkActivation activation) {
    super(1);
    this.activation = activation;
  }

  @Override
  public final Object invoke(Object value) {
    // The argument is cast to Boolean and unboxed, so a null or non-Boolean value throws here.
    if ((Boolean) value) {
      CharSequence info = (CharSequence)ActionDispatcher.getPendingInfo(activation.dispatcher).getValue();
      boolean empty;
      // Null info and zero-length info both count as empty, and nothing is dispatched for either.
      if (info != null && info.length() != 0) {
        empty = false;
      } else {
        empty = true;
      }

      if (!empty) {
        Bundle bundle = new Bundle();
        // The info is read from the live data a second time here rather than reusing the value
        // checked above.
        bundle.putString("psbActivationInfo", ActionDispatcher.getPendingInfo(activation.dispatcher).getValue());
        ActionDispatcher dispatcher = activation.dispatcher;
        ActionType type = ActionType.Referrer;
        ActionDispatcher.dispatch(dispatcher, new ActivationUseCaseParams(bundle, type));
      }
    } else {
      ActionDispatcher.getResultLiveData(activation.dispatcher).setValue(AsyncResult.LoadingResult.INSTANCE);
    }

    return ebh.read;
  }

  private DeepLinkActivation activation;
}
