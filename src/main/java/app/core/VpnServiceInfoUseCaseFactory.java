package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the VpnServiceInfoUseCase that the activation screen's model gets. One shared instance
 * serves every call.
 */
final class VpnServiceInfoUseCaseFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final VpnServiceInfoUseCaseFactory INSTANCE = new VpnServiceInfoUseCaseFactory();

    VpnServiceInfoUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new VpnServiceInfoUseCase((ServiceStateHolder) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null));
    }
}
