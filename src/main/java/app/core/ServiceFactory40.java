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
 * Builds a ReportUseCase from the ReportCollector found by type. ReportCollector is also one of
 * the Component entries in the ServiceFactory25 list.
 */
final class ServiceFactory40 extends eez implements eeh {
    public static final ServiceFactory40 INSTANCE = new ServiceFactory40();

    ServiceFactory40() {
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
        return new ReportUseCase((ReportCollector) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ReportCollector.class), qualifier, parameters));
    }
}
