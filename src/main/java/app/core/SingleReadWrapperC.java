/*
 * Koin definition that builds a VpnProtectionSubscriber from a CosmosClient taken from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperC extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperC INSTANCE = new SingleReadWrapperC();

    SingleReadWrapperC() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        // Both arguments are checked first, so a null scope fails before any lookup.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // TripleReadWrapperA also resolves CosmosClient, so both objects look up the same
        // registered type.
        return new VpnProtectionSubscriber((CosmosClient) $receiver.get(Reflection.getOrCreateKotlinClass(CosmosClient.class), null, null));
    }
}
