/*
 * Koin definition that builds a PrivacyStatusAction from the scope's ProvisioningViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperJ extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperJ INSTANCE = new SingleReadWrapperJ();

    SingleReadWrapperJ() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        // The null checks run first, so a null argument fails before any lookup.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution is unqualified; if no ProvisioningViewModel is registered, Koin throws and no
        // PrivacyStatusAction is returned.
        return new PrivacyStatusAction((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
