/*
 * Koin definition that builds a ConsentViewModel2 from the scope's ProvisioningViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperG extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperG INSTANCE = new SingleReadWrapperG();

    SingleReadWrapperG() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        // Both arguments are checked before the lookup, so a null argument fails at once.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is unqualified; a registered object of the wrong type makes the cast throw
        // ClassCastException before the constructor runs.
        return new ConsentViewModel2((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
