package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.erm;

/**
 * Returns a new MemoryCache on each call. It reads nothing from the receiver, and the second
 * argument goes only to eex.IconCompatParcelizer.
 */
final class ServiceFactory27 extends eez implements eeh {
    public static final ServiceFactory27 INSTANCE = new ServiceFactory27();

    ServiceFactory27() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        erm receiver = (erm) first;
        bek.aux it = (bek.aux) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        return new MemoryCache();
    }
}
