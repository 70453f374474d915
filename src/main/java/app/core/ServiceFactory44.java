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
 * Builds a WatchConfigUseCase from SettingsStore and ConfigWatcher, read in that order by type.
 * ConfigWatcher is also a Component in the ServiceFactory25 list.
 */
final class ServiceFactory44 extends eez implements eeh {
    public static final ServiceFactory44 INSTANCE = new ServiceFactory44();

    ServiceFactory44() {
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
        return new WatchConfigUseCase((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (ConfigWatcher) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ConfigWatcher.class), qualifier, parameters));
    }
}
