package app.core;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Builds a GetSettingsUseCase whose only dependency is SettingsStore, looked up by type. A
 * receiver or argument of the wrong type fails at the casts.
 */
final class ServiceFactory29 extends eez implements eeh {
    public static final ServiceFactory29 INSTANCE = new ServiceFactory29();

    ServiceFactory29() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        j.aux qualifier = null;
        edt parameters = null;
        return new GetSettingsUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
