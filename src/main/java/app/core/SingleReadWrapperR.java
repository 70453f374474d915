/*
 * Koin definition that builds a PrivacyModeChecker from the ProvisioningViewModel resolved in the
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperR extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperR INSTANCE = new SingleReadWrapperR();

    SingleReadWrapperR() {
        // Arity 2: receiver scope plus definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution is unqualified; Koin throws if no ProvisioningViewModel is registered, and a
        // wrong type fails the cast.
        return new PrivacyModeChecker((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
