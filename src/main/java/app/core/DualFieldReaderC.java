/*
 * Builds an AppControlMediator for a Koin Scope from an ObserveDeviceAdminEnabled and a
 * UserProfileViewModel, both resolved by class with no qualifier. As in DualFieldReaderB, the
 * profile model is resolved second but passed first.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class DualFieldReaderC extends LambdaBase implements eeh {
    public static final DualFieldReaderC INSTANCE = new DualFieldReaderC();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // ObserveDeviceAdminEnabled is the type SingleFieldReaderG builds from
        // LifecycleController.
        ObserveDeviceAdminEnabled variable$iv = (ObserveDeviceAdminEnabled) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveDeviceAdminEnabled.class), param3, parameters$iv);
        UserProfileViewModel variable$iv2 = (UserProfileViewModel) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UserProfileViewModel.class), param3, parameters$iv);
        // The argument order follows the constructor, not the order of the lookups.
        return new AppControlMediator(variable$iv2, variable$iv);
    }

    DualFieldReaderC() {
        super(2);
    }
}
