/*
 * Creates an EventCleaner from the SettingsStore resolved in the Koin scope passed as the first
 * argument.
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

final class ServiceFactory39 extends eez implements eeh {
    public static final ServiceFactory39 INSTANCE = new ServiceFactory39();

    ServiceFactory39() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The qualifier is null, so the unnamed SettingsStore registration is the one looked up.
        Qualifier qualifier = null;
        edt parameters = null;
        // TenantIdCheck requests this type from the scope. A missing SettingsStore makes get throw
        // here, and that failure also stops the TenantIdCheck build.
        return new EventCleaner((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
