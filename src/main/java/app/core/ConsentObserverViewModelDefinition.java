/*
 * Creates a ConsentObserverViewModel for Koin from the ProvisioningViewModel bound in the calling
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ConsentObserverViewModelDefinition extends Lambda implements Function2 {
    public static final ConsentObserverViewModelDefinition INSTANCE = new ConsentObserverViewModelDefinition();

    ConsentObserverViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // ProvisioningViewModel is looked up by class with no qualifier; the same lookup feeds
        // ConsentViewModel, PrivacyPolicyPresenter, FinishSafeLoginUseCase and other creators
        // here, and whether they share one instance depends on its binding.
        return new ConsentObserverViewModel((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
