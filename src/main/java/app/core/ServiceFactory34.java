/*
 * Builds a SettingsFlagAction around the SettingsStore resolved from the Koin scope passed as the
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

final class ServiceFactory34 extends eez implements eeh {
    public static final ServiceFactory34 INSTANCE = new ServiceFactory34();

    ServiceFactory34() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // A null qualifier matches the unnamed SettingsStore registration; a named one would not
        // be found this way.
        Qualifier qualifier = null;
        edt parameters = null;
        // Only one lookup is made, so the action depends on nothing else in the scope; a missing
        // SettingsStore definition makes get throw.
        return new SettingsFlagAction((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
