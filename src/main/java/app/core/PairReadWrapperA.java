/*
 * Koin definition that builds a PrivacyAvailabilityViewModel from a ProvisioningViewModel and a
 * PreferenceReader, both looked up in the scope passed to invoke.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReadWrapperA extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * The class holds no state, so this one shared instance can serve every resolution.
     */
    public static final PairReadWrapperA INSTANCE = new PairReadWrapperA();

    PairReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right and use no qualifier; if either type has no unqualified
        // definition, Koin throws and the view model is never built.
        return new PrivacyAvailabilityViewModel((ProvisioningViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (PreferenceReader) $receiver.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
