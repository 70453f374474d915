/*
 * Gives Koin a PrivacyStatusChecker whose one dependency is the ProvisioningViewModel that the
 * calling scope provides.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Function2 of arity 2; the receiver is the Scope doing the resolution.
 */
final class PrivacyStatusCheckerDefinition extends Lambda implements Function2 {
    public static final PrivacyStatusCheckerDefinition INSTANCE = new PrivacyStatusCheckerDefinition();

    PrivacyStatusCheckerDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Whether this checker shares a ProvisioningViewModel with the consent and privacy
        // creators depends on the binding kind declared for that type.
        return new PrivacyStatusChecker((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
