/*
 * Builds a HuaweiIntroTimeRecorder from the SettingsStore and Clock found in the Koin scope passed
 * as the first argument.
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

final class ServiceFactory44 extends eez implements eeh {
    public static final ServiceFactory44 INSTANCE = new ServiceFactory44();

    ServiceFactory44() {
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
        // SettingsStore is resolved before Clock. If either definition is missing, get throws and
        // the recorder is not created.
        return new HuaweiIntroTimeRecorder((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (Clock) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Clock.class), qualifier, parameters));
    }
}
