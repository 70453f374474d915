/*
 * Koin definition callback that builds a BrowserPrivacyTask from a ServiceCallback and a
 * ProvisioningViewModel, both fetched from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairSerializerE3 extends LambdaBase implements Function2 {

    public static final PairSerializerE3 INSTANCE = new PairSerializerE3();


    PairSerializerE3() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope $receiver = (Scope) p1;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, ServiceCallback first, and the DefinitionParameters argument
        // plays no part in the result.
        return new BrowserPrivacyTask((ServiceCallback) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceCallback.class), null, null), (ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
