/*
 * Creates a NameUseCase for Koin around the ServiceStateHolder resolved from the requesting scope.
 * The shared INSTANCE carries no state between calls.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class NameUseCaseReader extends Lambda<NameUseCase> implements Function2<Scope, DefinitionParameters, NameUseCase> {
    public static final NameUseCaseReader INSTANCE = new NameUseCaseReader();

    NameUseCaseReader() {
        super(2);
    }

    @Override
    public NameUseCase invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // If no ServiceStateHolder definition is reachable from the scope, get throws and no use
        // case is built.
        return new NameUseCase(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
