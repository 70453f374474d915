/*
 * Builds an AppControlViewModel4 for Koin from the ProvisioningViewModel and AppControl bound in
 * the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AppControlViewModel4Definition extends Lambda implements Function2 {
    public static final AppControlViewModel4Definition INSTANCE = new AppControlViewModel4Definition();

    AppControlViewModel4Definition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        // The scope and the parameters are only null-checked, so the result depends on scope
        // bindings alone.
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Both lookups go by class with no qualifier or parameters, left to right; if either type
        // has no binding, Koin throws and the view model is not built.
        return new AppControlViewModel4((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (AppControl) protoReader.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null));
    }
}
