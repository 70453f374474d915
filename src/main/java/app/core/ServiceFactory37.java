/*
 * Builds a TenantIdCheck from two scope lookups, EventCleaner first and then EventLoader. Each of
 * those types is built from one service by the factories in ServiceFactory39 and ServiceFactory36.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ServiceFactory37 extends eez implements eeh {
    public static final ServiceFactory37 INSTANCE = new ServiceFactory37();

    ServiceFactory37() {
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
        // Left-to-right evaluation resolves EventCleaner before EventLoader. If either is missing,
        // get throws and the check is not built.
        return new TenantIdCheck((EventCleaner) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EventCleaner.class), qualifier, parameters), (EventLoader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(EventLoader.class), qualifier, parameters));
    }
}
