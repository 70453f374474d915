/*
 * Builds an ObserveDeviceAdminEnabled for a Koin Scope from one LifecycleController, resolved by
 * class with no qualifier.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleFieldReaderG extends LambdaBase implements eeh {
    public static final SingleFieldReaderG INSTANCE = new SingleFieldReaderG();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // The object built here is what DualFieldReaderC resolves as the second input of
        // AppControlMediator. A lookup of that mediator can therefore reach LifecycleController
        // through this factory.
        LifecycleController variable$iv = (LifecycleController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LifecycleController.class), param3, parameters$iv);
        return new ObserveDeviceAdminEnabled(variable$iv);
    }

    SingleFieldReaderG() {
        super(2);
    }
}
