/*
 * Builds a StartupTracker around the ReportCollector resolved from the Koin scope passed as the
 * first argument.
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

final class ServiceFactory40 extends eez implements eeh {
    public static final ServiceFactory40 INSTANCE = new ServiceFactory40();

    ServiceFactory40() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // No qualifier and no parameters: only the default ReportCollector definition can satisfy
        // the lookup.
        Qualifier qualifier = null;
        edt parameters = null;
        // ReportCollector is the only dependency. If it is not registered, get throws and no
        // tracker is produced.
        return new StartupTracker((ReportCollector) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ReportCollector.class), qualifier, parameters));
    }
}
