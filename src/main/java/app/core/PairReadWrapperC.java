/*
 * Koin definition that builds a PrivacyStatusViewModel2 from a ProvisioningViewModel and a
 * PrivacyConnectionController taken from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReadWrapperC extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final PairReadWrapperC INSTANCE = new PairReadWrapperC();

    PairReadWrapperC() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        // Both arguments are checked before any lookup, so a null argument fails here and not
        // partway through resolution.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes a null qualifier and null parameters; a cast fails with
        // ClassCastException if the registered object is of another type.
        return new PrivacyStatusViewModel2((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (PrivacyConnectionController) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyConnectionController.class), null, null));
    }
}
