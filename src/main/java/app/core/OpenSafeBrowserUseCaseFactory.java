package app.core;

import android.content.Context;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds an OpenSafeBrowserUseCase from the Context read from the first argument.
 * ModuleDefinition registers it as the factory for that use case.
 */
final class OpenSafeBrowserUseCaseFactory extends LambdaBase implements TwoArgFunction {
    public static final OpenSafeBrowserUseCaseFactory INSTANCE = new OpenSafeBrowserUseCaseFactory();

    OpenSafeBrowserUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        return new OpenSafeBrowserUseCase((Context) receiver.get(ClassReferences.of(Context.class), null, null));
    }
}
