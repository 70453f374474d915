package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

/**
 * Zero-argument callback that resets the activation dispatcher's result live data to the loading
 * state and returns ebh.read.
 */
final class DeepLinkDismissAction extends eez implements edt {

  DeepLinkDismissAction(DeepLinkActivation activation) {
    super(0);
    this.activation = activation;
  }

  @Override
  public final Object invoke() {
    ActionDispatcher.getResultLiveData(activation.dispatcher).setValue(AsyncResult.LoadingResult.INSTANCE);
    return ebh.read;
  }

  private DeepLinkActivation activation;
}
