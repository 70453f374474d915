/*
 * Makes a SetCcrPausedUseCase from the scope's AppRepository; ActionSpecRegistry registers it as a
 * factory, so each lookup gets a new use case.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SetCcrPausedUseCaseDefinition extends Lambda implements Function2 {
    public static final SetCcrPausedUseCaseDefinition INSTANCE = new SetCcrPausedUseCaseDefinition();

    SetCcrPausedUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // A missing AppRepository binding makes Koin throw here, before the constructor runs.
        return new SetCcrPausedUseCase((AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }
}
