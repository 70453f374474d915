/*
 * Creates a SettingToggleAction around the SettingsStore resolved from the Koin scope passed as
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

final class ServiceFactory45 extends eez implements eeh {
    public static final ServiceFactory45 INSTANCE = new ServiceFactory45();

    ServiceFactory45() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The unnamed SettingsStore registration is the target, since no qualifier is given.
        Qualifier qualifier = null;
        edt parameters = null;
        // This is the last of several single-dependency factories built on SettingsStore. A
        // missing definition makes get throw, and no action is produced.
        return new SettingToggleAction((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
