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
 * Builds a LocalRepository over the LocalDatabase found by type. DataManager in ServiceFactory37
 * reads a LocalRepository by type.
 */
final class ServiceFactory36 extends eez implements eeh {
    public static final ServiceFactory36 INSTANCE = new ServiceFactory36();

    ServiceFactory36() {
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
        return new LocalRepository((LocalDatabase) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LocalDatabase.class), qualifier, parameters));
    }
}
