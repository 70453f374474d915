/*
 * Builds a DeviceAdminPermissionStep for a Koin Scope from a ScanController4, a
 * LifecycleController and a SettingsStore. Each is resolved by class with no qualifier and null
 * edt parameters, then passed in the order it was resolved.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ThreeFieldReaderB extends LambdaBase implements eeh {
    public static final ThreeFieldReaderB INSTANCE = new ThreeFieldReaderB();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // All three types are also resolved elsewhere in this package: ScanController4 by the
        // single-field readers, LifecycleController by SingleFieldReaderC and G, and SettingsStore
        // by SingleFieldReaderB. Sharing between them depends on each one's registration.
        ScanController4 variable$iv = (ScanController4) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanController4.class), param3, parameters$iv);
        LifecycleController variable$iv2 = (LifecycleController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), param3, parameters$iv);
        SettingsStore variable$iv3 = (SettingsStore) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsStore.class), param3, parameters$iv);
        return new DeviceAdminPermissionStep(variable$iv, variable$iv2, variable$iv3);
    }

    ThreeFieldReaderB() {
        super(2);
    }
}
