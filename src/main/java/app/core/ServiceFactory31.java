package app.core;

import android.content.Context;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Builds a ResourceProvider from the Context found by type. The second argument goes only to
 * eex.IconCompatParcelizer and is otherwise unused.
 */
final class ServiceFactory31 extends eez implements eeh {
    public static final ServiceFactory31 INSTANCE = new ServiceFactory31();

    ServiceFactory31() {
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
        return new ResourceProvider((Context) receiver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), qualifier, parameters));
    }
}
