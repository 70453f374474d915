/*
 * Returns a PrivacyPolicyPresenter built around the ProvisioningViewModel bound in the calling
 * Koin scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PrivacyPolicyPresenterDefinition extends Lambda implements Function2 {
    public static final PrivacyPolicyPresenterDefinition INSTANCE = new PrivacyPolicyPresenterDefinition();

    PrivacyPolicyPresenterDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        // The scope and the parameters are null-checked before the lookup, and the parameters do
        // not influence the result.
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Resolved by class with no qualifier; if ProvisioningViewModel is unbound, Koin throws
        // and no presenter is made.
        return new PrivacyPolicyPresenter((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
