/*
 * Creates a HuaweiSubUserLaunchCheck from four scope lookups: ScanController4, SettingsStore,
 * AccountInfoAction and IsHuaweiDeviceUseCase. Both arguments are cast and passed with their names
 * to eex.IconCompatParcelizer before any lookup.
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

final class ServiceFactory43 extends eez implements eeh {
    public static final ServiceFactory43 INSTANCE = new ServiceFactory43();

    ServiceFactory43() {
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
        // The lookups run in constructor order. AccountInfoAction needs a SettingsStore of its own
        // when the factory in ServiceFactory41 builds it, while IsHuaweiDeviceUseCase needs
        // nothing when built through ServiceFactory33.
        return new HuaweiSubUserLaunchCheck((ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), qualifier, parameters), (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), qualifier, parameters), (AccountInfoAction) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), qualifier, parameters), (IsHuaweiDeviceUseCase) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(IsHuaweiDeviceUseCase.class), qualifier, parameters));
    }
}
