/*
 * Returns an AdBlockHandler for Koin, built from the ProvisioningViewModel bound in the calling
 * scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ProvisioningObserverDefinition extends Lambda implements Function2 {
    public static final ProvisioningObserverDefinition INSTANCE = new ProvisioningObserverDefinition();

    ProvisioningObserverDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // The object returned is an AdBlockHandler, so any binding that uses this creator must be
        // keyed by a type that AdBlockHandler can be cast to.
        return new AdBlockHandler((ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
