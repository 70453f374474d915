package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

/**
 * Builds the VpnTurnOffConfirmationViewModel for the fragment. owner is typed io_2, so the
 * fragment that passes itself must be one.
 */
public final class VpnTurnOffViewModelInitializer extends eez implements edt {
   private LifecycleOwner owner;
   private j.aux extras;
   private edt factory;

   @Override
   public final Object invoke() {
      LifecycleOwner currentOwner = this.owner;
      j.aux currentExtras = this.extras;
      edt currentFactory = this.factory;
      // extras and factory can be null here, because the fragment passes null for both.
      return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(currentOwner, efg.MediaBrowserCompat$CustomActionResultReceiver(VpnTurnOffConfirmationViewModel.class), currentExtras, currentFactory);
   }

   public VpnTurnOffViewModelInitializer(LifecycleOwner owner, j.aux extras, edt factory) {
      super(0);
      this.owner = owner;
      this.extras = extras;
      this.factory = factory;
   }
}
