/*
 * Single-argument callback bound to a PrivacyConnectionStatusObserver: it casts the value to
 * ConnectionStatus and writes it into that observer's view model connectionStatus LiveData,
 * returning ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ConnectionSuccessHandler extends eez implements edu {
   private PrivacyConnectionStatusObserver outer;

   @Override
   public final Object invoke(Object value) {
      ConnectionStatus it = (ConnectionStatus)value;
      eex.IconCompatParcelizer(it, "it");
      // LiveData.setValue must be called on the main thread, so this callback must be invoked
      // there.
      this.outer.viewModel.connectionStatus.setValue(it);
      return ebh.read;
   }

   ConnectionSuccessHandler(PrivacyConnectionStatusObserver outer) {
      super(1);
      this.outer = outer;
   }
}
