package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a PrivacyAllSitesReader from the resolver's ProvisioningViewModel. SerializerRegistrar registers
 * it as the factory for that use case.
 */
final class PrivacyAllSitesReaderFactory extends LambdaBase implements TwoArgFunction {
    public static final PrivacyAllSitesReaderFactory INSTANCE = new PrivacyAllSitesReaderFactory();

    PrivacyAllSitesReaderFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        return new PrivacyAllSitesReader((ProvisioningViewModel) receiver.get(ClassReferences.of(ProvisioningViewModel.class), null, null));
    }
}
