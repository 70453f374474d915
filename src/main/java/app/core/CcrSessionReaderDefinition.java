/*
 * Hands Koin a new CcrSessionReader built on the AppRepository bound in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class CcrSessionReaderDefinition extends Lambda implements Function2 {
    public static final CcrSessionReaderDefinition INSTANCE = new CcrSessionReaderDefinition();

    CcrSessionReaderDefinition() {
        // Arity 2 matches Function2: the receiver scope plus the parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Whether the repository is shared or fresh depends on how AppRepository is bound; this
        // creator only asks the scope for it.
        return new CcrSessionReader((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
