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
 * Builds a StorageRepository over the LocalDatabase found by type. LocalRepository in
 * ServiceFactory36 takes the same single LocalDatabase dependency.
 */
final class ServiceFactory32 extends eez implements eeh {
    public static final ServiceFactory32 INSTANCE = new ServiceFactory32();

    ServiceFactory32() {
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
        return new StorageRepository((LocalDatabase) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(LocalDatabase.class), qualifier, parameters));
    }
}
