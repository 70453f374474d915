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
 * Builds a PreferencesRepository around the SettingsStore found by type. DataManager in
 * ServiceFactory37 depends on a PreferencesRepository.
 */
final class ServiceFactory39 extends eez implements eeh {
    public static final ServiceFactory39 INSTANCE = new ServiceFactory39();

    ServiceFactory39() {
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
        return new PreferencesRepository((SettingsStore) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
