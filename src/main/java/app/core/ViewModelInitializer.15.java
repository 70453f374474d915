package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.io_2;
import app.core.j;

/**
 * Resolves a BrowserSafetyViewModel scoped to owner, passing extras and provider through
 * unchanged. Both are null when the fragment creates it.
 */
public final class ViewModelInitializer extends eez implements edt {
    private io_2 owner;
    private j.aux creationExtras;
    private edt extrasProvider;

    @Override
    public final Object invoke() {
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(this.owner, efg.MediaBrowserCompat$CustomActionResultReceiver(BrowserSafetyViewModel.class), this.creationExtras, this.extrasProvider);
    }

    public ViewModelInitializer(final io_2 owner, final j.aux creationExtras, final edt extrasProvider) {
        super(0);
        this.owner = owner;
        this.creationExtras = creationExtras;
        this.extrasProvider = extrasProvider;
    }
}
