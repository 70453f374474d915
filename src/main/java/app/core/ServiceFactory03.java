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
 * Builds a RemoteRepository around the ApiService found by type. Each call constructs a new
 * RemoteRepository, so any sharing is up to the caller.
 */
final class ServiceFactory03 extends eez implements eeh {
    public static final ServiceFactory03 INSTANCE = new ServiceFactory03();

    ServiceFactory03() {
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
        return new RemoteRepository((ApiService) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ApiService.class), qualifier, parameters));
    }
}
