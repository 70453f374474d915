package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

/**
 * One-argument callback that casts its value to Exception, passes it to eex.IconCompatParcelizer
 * under the name "it", and then publishes it as an ErrorResult on the dispatcher's result live
 * data.
 */
final class DeepLinkErrorAction extends eez implements edu {

  DeepLinkErrorAction(DeepLinkActivation activation) {
    super(1);
    this.activation = activation;
  }

  @Override
  public final Object invoke(Object value) {
    Exception error = (Exception)value;
    eex.IconCompatParcelizer((Object)error, "it");
    ActionDispatcher.getResultLiveData(activation.dispatcher).setValue(new AsyncResult.ErrorResult(error));
    return ebh.read;
  }

  private DeepLinkActivation activation;
}
