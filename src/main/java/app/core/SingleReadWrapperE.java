/*
 * Koin definition that builds a Settings2 from the scope's ProvisioningViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperE extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * Holds no state, so one shared instance serves every resolution.
     */
    public static final SingleReadWrapperE INSTANCE = new SingleReadWrapperE();

    SingleReadWrapperE() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution is unqualified and parameterless; if no ProvisioningViewModel is registered,
        // Koin throws and no Settings2 is created.
        return new Settings2((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
