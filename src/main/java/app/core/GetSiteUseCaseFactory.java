package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a GetSiteUseCase from the resolver's ProvisioningViewModel. SerializerRegistrar registers
 * it as the factory for that use case.
 */
final class GetSiteUseCaseFactory extends LambdaBase implements TwoArgFunction {
    public static final GetSiteUseCaseFactory INSTANCE = new GetSiteUseCaseFactory();

    GetSiteUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        return new GetSiteUseCase((ProvisioningViewModel) receiver.get(ClassReferences.of(ProvisioningViewModel.class), null, null));
    }
}
