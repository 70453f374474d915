/*
 * Yields a CcrTokenRenewer for Koin from the AppRepository bound in the calling scope;
 * ActionSpecRegistry registers it under the CcrTokenRenewer class.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class TrackerADefinition extends Lambda implements Function2 {
    public static final TrackerADefinition INSTANCE = new TrackerADefinition();

    TrackerADefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Only the repository is resolved; parameters passed with the lookup are null-checked and
        // not read.
        return new CcrTokenRenewer((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
