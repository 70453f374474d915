/*
 * Koin definition that builds a VpnTimestampUploadUseCase from a CosmosClient, an
 * AccountInfoAction and a Clock, all resolved in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TripleReadWrapperA extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * The class holds no state, so one shared instance serves every resolution.
     */
    public static final TripleReadWrapperA INSTANCE = new TripleReadWrapperA();

    TripleReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // PairReadWrapperB looks up this use case type. The three lookups run left to right
        // without qualifiers, and the first that fails stops the rest.
        return new VpnTimestampUploadUseCase((CosmosClient) $receiver.get(Reflection.getOrCreateKotlinClass(CosmosClient.class), null, null), (AccountInfoAction) $receiver.get(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null), (Clock) $receiver.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null));
    }
}
