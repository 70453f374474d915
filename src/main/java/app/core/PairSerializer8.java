/*
 * Koin definition callback that builds an ObserveNetworkStateChangeUseCase from a NetworkListener
 * and a ServiceControl, both resolved from the scope in that order with no qualifier or
 * parameters.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairSerializer8 extends LambdaBase implements Function2 {

    public static final PairSerializer8 INSTANCE = new PairSerializer8();


    PairSerializer8() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ConnectivityState and ProtectionManager take the same ServiceControl type in their
        // definitions.
        return new ObserveNetworkStateChangeUseCase((NetworkListener) $receiver.get(Reflection.getOrCreateKotlinClass(NetworkListener.class), null, null), (ServiceControl) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceControl.class), null, null));
    }
}
