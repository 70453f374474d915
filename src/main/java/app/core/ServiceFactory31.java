/*
 * Supplies a BackgroundRestrictionTask built from the Android Context held in the Koin scope
 * passed as the first argument.
 */
package app.core;

import android.content.Context;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ServiceFactory31 extends eez implements eeh {
    public static final ServiceFactory31 INSTANCE = new ServiceFactory31();

    ServiceFactory31() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        edt parameters = null;
        // The lookup only succeeds once a Context definition exists in the scope; otherwise get
        // throws and no task is created.
        return new BackgroundRestrictionTask((Context) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), qualifier, parameters));
    }
}
