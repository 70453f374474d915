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
 * Builds a DataManager from a PreferencesRepository and a LocalRepository, read in that order by
 * type alone. This set of factories also constructs both types.
 */
final class ServiceFactory37 extends eez implements eeh {
    public static final ServiceFactory37 INSTANCE = new ServiceFactory37();

    ServiceFactory37() {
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
        return new DataManager((PreferencesRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferencesRepository.class), qualifier, parameters), (LocalRepository) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LocalRepository.class), qualifier, parameters));
    }
}
