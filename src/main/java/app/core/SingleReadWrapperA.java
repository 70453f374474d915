/*
 * Koin definition that builds a ConsentStateViewModel from the ProvisioningViewModel resolved in
 * the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperA extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperA INSTANCE = new SingleReadWrapperA();

    SingleReadWrapperA() {
        // Arity 2: receiver scope plus definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // A single unqualified lookup; Koin throws if no ProvisioningViewModel is registered, and
        // the constructor never runs.
        return new ConsentStateViewModel((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
