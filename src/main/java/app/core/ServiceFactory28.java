/*
 * Creates an XiaomiMiuiDeviceCheck wired with SettingsStore, StringDecodeAction and
 * BackgroundRestrictionTask taken from the Koin scope. It asks for the same first three services
 * as the SplitInstallManager factory, in the same order, but not for AccountInfoAction.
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

final class ServiceFactory28 extends eez implements eeh {
    public static final ServiceFactory28 INSTANCE = new ServiceFactory28();

    ServiceFactory28() {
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
        // The lookups follow the constructor's parameter order. A type with no definition makes
        // get throw, and the check object is then never created.
        return new XiaomiMiuiDeviceCheck((SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (StringDecodeAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(StringDecodeAction.class), qualifier, parameters), (BackgroundRestrictionTask) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(BackgroundRestrictionTask.class), qualifier, parameters));
    }
}
