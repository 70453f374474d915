/*
 * Builds a SplitInstallManager from four services resolved in the Koin scope: SettingsStore,
 * StringDecodeAction, BackgroundRestrictionTask and AccountInfoAction, in that order. The scope
 * and the DefinitionParameters arguments are cast first, and each is handed with its name to
 * eex.IconCompatParcelizer.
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

final class ServiceFactory26 extends eez implements eeh {
    public static final ServiceFactory26 INSTANCE = new ServiceFactory26();

    ServiceFactory26() {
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
        // Each get passes no qualifier and no parameters, so only the unnamed registration of each
        // type matches. A missing one makes get throw before the constructor runs.
        return new SplitInstallManager((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (StringDecodeAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StringDecodeAction.class), qualifier, parameters), (BackgroundRestrictionTask) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(BackgroundRestrictionTask.class), qualifier, parameters), (AccountInfoAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), qualifier, parameters));
    }
}
