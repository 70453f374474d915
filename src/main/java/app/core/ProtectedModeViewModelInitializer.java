/*
 * Deferred factory for the protected-mode view model, run by the fragment's lazy delegate on first
 * access.
 */
package app.core;

import app.core.edt;
import app.core.eez;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

public final class ProtectedModeViewModelInitializer extends eez implements edt {
    private LifecycleOwner owner;

    private j.aux extras;

    private edt initializer;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        j.aux extras = this.extras;
        edt initializer = this.initializer;
        // Passes the stored owner, extras and initializer, together with the
        // ProtectedModeInstructionsViewModel class, to
        // androidx.appcompat.R.if_.RemoteActionCompatParcelizer and returns its result unchanged.
        // Each invoke repeats the call, so caching is left to the Lazy that wraps this object.
        return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(owner,
                efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectedModeInstructionsViewModel.class), extras, initializer);
    }

    public ProtectedModeViewModelInitializer(LifecycleOwner owner, j.aux extras, edt initializer) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.initializer = initializer;
    }
}
