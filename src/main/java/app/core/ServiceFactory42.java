/*
 * Builds a SettingsListAction over the SettingsStore obtained from the Koin scope passed as the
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

final class ServiceFactory42 extends eez implements eeh {
    public static final ServiceFactory42 INSTANCE = new ServiceFactory42();

    ServiceFactory42() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Null qualifier and null parameters mean the plain SettingsStore registration is used
        // unchanged.
        Qualifier qualifier = null;
        edt parameters = null;
        // Only one lookup is performed. If it finds no definition, get throws before the
        // constructor runs.
        return new SettingsListAction((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
