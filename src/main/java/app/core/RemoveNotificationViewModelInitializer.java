package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;

/**
 * Supplies a RemoveNotificationViewModel for owner. ErrorDialogFragment passes itself, and its
 * null extras and factory are forwarded unchanged.
 */
public final class RemoveNotificationViewModelInitializer extends eez implements edt {
    private LifecycleOwner owner;
    private o.j.aux extras;
    private edt factory;

    public RemoveNotificationViewModelInitializer(LifecycleOwner owner, o.j.aux extras, edt factory) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        o.j.aux extras = this.extras;
        edt factory = this.factory;
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(owner,
                efg.MediaBrowserCompat$CustomActionResultReceiver(RemoveNotificationViewModel.class), extras, factory);
    }
}
