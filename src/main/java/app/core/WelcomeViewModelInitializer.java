package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

public final class WelcomeViewModelInitializer extends eez implements edt {
    private LifecycleOwner owner;
    private j.aux extras;
    private edt extrasFactory;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        j.aux creationExtras = this.extras;
        edt factory = this.extrasFactory;
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(lifecycleOwner,
                efg.MediaBrowserCompat$CustomActionResultReceiver(WelcomeViewModel.class), creationExtras, factory);
    }

    public WelcomeViewModelInitializer(LifecycleOwner lifecycleOwner, j.aux creationExtras, edt extrasFactory) {
        super(0);
        this.owner = lifecycleOwner;
        this.extras = creationExtras;
        this.extrasFactory = extrasFactory;
    }
}
