package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import app.core.io_2;
import app.core.j;

public final class ViewModelInitializer extends eez implements edt {
    private io_2 owner;
    private j.aux extras;
    private edt extrasFactory;

    @Override
    public final Object invoke() {
        io_2 lifecycleOwner = this.owner;
        j.aux creationExtras = this.extras;
        edt factory = this.extrasFactory;
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(lifecycleOwner,
                efg.MediaBrowserCompat$CustomActionResultReceiver(WelcomeViewModel.class), creationExtras, factory);
    }

    public ViewModelInitializer(io_2 lifecycleOwner, j.aux creationExtras, edt extrasFactory) {
        super(0);
        this.owner = lifecycleOwner;
        this.extras = creationExtras;
        this.extrasFactory = extrasFactory;
    }
}
