/*
 * Creates an AccountInfoAction from the SettingsStore resolved in the Koin scope passed as the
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

final class ServiceFactory41 extends eez implements eeh {
    public static final ServiceFactory41 INSTANCE = new ServiceFactory41();

    ServiceFactory41() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The null qualifier selects the unnamed SettingsStore, the same registration the other
        // factories here request.
        Qualifier qualifier = null;
        edt parameters = null;
        // The SplitInstallManager, XiaomiInstructionsUseCase and HuaweiSubUserLaunchCheck
        // factories request this type. A missing SettingsStore therefore breaks those lookups too.
        return new AccountInfoAction((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters));
    }
}
