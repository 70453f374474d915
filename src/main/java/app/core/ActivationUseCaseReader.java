/*
 * Builds a new ActivationUseCase2 whenever Koin asks for one. It pulls the ServiceStateHolder and
 * AnalyticsTracker from the requesting scope. The lambda holds no state, so its one INSTANCE
 * serves every call.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ActivationUseCaseReader extends Lambda<ActivationUseCase2> implements Function2<Scope, DefinitionParameters, ActivationUseCase2> {
    public static final ActivationUseCaseReader INSTANCE = new ActivationUseCaseReader();

    ActivationUseCaseReader() {
        // Arity 2 matches the scope and parameter holder that Koin passes to a definition.
        super(2);
    }

    @Override
    public ActivationUseCase2 invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Both dependencies are looked up by class, with no qualifier and no parameters. If either
        // type has no matching definition in the scope, get throws and no use case is built.
        return new ActivationUseCase2(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null),
                (AnalyticsTracker) factory.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null)
        );
    }
}
