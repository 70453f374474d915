package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

/**
 * Builds a XiaomiInstructionsViewModel for the owner. The extras and initializer are passed
 * through unchanged.
 */
public final class XiaomiInstructionsViewModelInitializer extends eez implements edt {
  private LifecycleOwner owner;

  private j.aux extras;

  private edt initializer;

  @Override
  public final Object invoke() {
    LifecycleOwner owner = this.owner;
    j.aux extras = this.extras;
    edt initializer = this.initializer;
    return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(owner,
            efg.MediaBrowserCompat$CustomActionResultReceiver(XiaomiInstructionsViewModel.class), extras, initializer);
  }

  public XiaomiInstructionsViewModelInitializer(LifecycleOwner owner, j.aux extras, edt initializer) {
      super(0);
      this.owner = owner;
      this.extras = extras;
      this.initializer = initializer;
  }
}
