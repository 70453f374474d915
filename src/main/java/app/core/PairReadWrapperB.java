/*
 * Koin definition that builds an UpdatePrivacyStateUseCase from a ProvisioningViewModel and a
 * VpnTimestampUploadUseCase resolved in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReadWrapperB extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final PairReadWrapperB INSTANCE = new PairReadWrapperB();

    PairReadWrapperB() {
        // Arity 2: the receiver scope and the definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The second lookup asks for the same type that TripleReadWrapperA constructs, so
        // resolving it may pull in that factory's three lookups in turn, after the
        // ProvisioningViewModel is resolved.
        return new UpdatePrivacyStateUseCase((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (VpnTimestampUploadUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(VpnTimestampUploadUseCase.class), null, null));
    }
}
