package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase from the resolver's CosmosClient.
 * CoreDefinitions registers it beside the Xiaomi instructions view model that reads it.
 */
final class ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCaseFactory extends LambdaBase implements TwoArgFunction {
    public static final ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCaseFactory INSTANCE = new ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCaseFactory();

    ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        return new ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase((CosmosClient) receiver.get(ClassReferences.of(CosmosClient.class), null, null));
    }
}
