/*
 * Creates a SplitInfoProvider that wraps the SettingsStore obtained from the Koin scope passed as
 * the first argument.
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

final class ServiceFactory35 extends eez implements eeh {
    public static final ServiceFactory35 INSTANCE = new ServiceFactory35();

    ServiceFactory35() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        // Null means no extra values are handed to the SettingsStore definition when it is
        // resolved.
        edt parameters = null;
        // If SettingsStore is registered as a single, this provider shares the same store as the
        // other factories that request it.
        return new SplitInfoProvider((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
