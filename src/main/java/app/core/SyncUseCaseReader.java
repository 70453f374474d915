/*
 * Builds a SyncUseCase for Koin around the ServiceStateHolder taken from the requesting scope. It
 * is registered as a Factory, so each lookup gets a new use case, including the one made while
 * building a SubscriptionViewModel.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SyncUseCaseReader extends Lambda<SyncUseCase> implements Function2<Scope, DefinitionParameters, SyncUseCase> {
    public static final SyncUseCaseReader INSTANCE = new SyncUseCaseReader();

    SyncUseCaseReader() {
        super(2);
    }

    @Override
    public SyncUseCase invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The holder is looked up by class alone, with a null qualifier and null parameters.
        return new SyncUseCase(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
