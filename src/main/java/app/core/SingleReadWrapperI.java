/*
 * Koin definition that builds a PrivacySettingsHandler2 from the scope's ProvisioningViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperI extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperI INSTANCE = new SingleReadWrapperI();

    SingleReadWrapperI() {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ProvisioningViewModel is looked up without a qualifier or parameters, and the result
        // is cast before it is passed to the constructor; a missing definition throws.
        return new PrivacySettingsHandler2((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
