/*
 * Builds an ActivationUseCase for a Koin Scope from a Notifications, a ServiceMarker and a
 * ScanCallbacks. Each is resolved by class with no qualifier and passed in that same order.
 */
package app.core;

import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.efg;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TripleReader extends LambdaBase implements eeh {
    public static final TripleReader INSTANCE = new TripleReader();

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiverArg, Object param2) {
        Scope receiver = (Scope)receiverArg;
        DefinitionParameters it = (DefinitionParameters)param2;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier param3 = null;
        edt parameters$iv = (edt) null;

        // ReaderRegistrar registers ActivationUseCase as a single. These three lookups therefore
        // run only the first time it is requested, and later requests reuse that object.
        Notifications variable$iv = (Notifications) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), param3, parameters$iv);
        ServiceMarker variable$iv2 = (ServiceMarker) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ServiceMarker.class), param3, parameters$iv);
        ScanCallbacks variable$iv3 = (ScanCallbacks) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ScanCallbacks.class), param3, parameters$iv);
        return new ActivationUseCase(variable$iv, variable$iv2, variable$iv3);
    }

    TripleReader() {
        // LambdaBase gets 2, the number of parameters RemoteActionCompatParcelizer takes.
        super(2);
    }
}
