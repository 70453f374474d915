package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

/**
 * Resolves a BrowserSafetyViewModel scoped to owner, passing extras and provider through
 * unchanged. Both are null when the fragment creates it.
 */
public final class BrowserSafetyViewModelInitializer extends eez implements edt {
    private LifecycleOwner owner;
    private j.aux creationExtras;
    private edt extrasProvider;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, efg.MediaBrowserCompat$CustomActionResultReceiver(BrowserSafetyViewModel.class), this.creationExtras, this.extrasProvider);
    }

    public BrowserSafetyViewModelInitializer(final LifecycleOwner owner, final j.aux creationExtras, final edt extrasProvider) {
        super(0);
        this.owner = owner;
        this.creationExtras = creationExtras;
        this.extrasProvider = extrasProvider;
    }
}
