/*
 * Wraps the scope's ServiceStateHolder in a new ServiceStateWrapper each time Koin calls it. The
 * class holds nothing but its INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleWrapReader extends Lambda<ServiceStateWrapper> implements Function2<Scope, DefinitionParameters, ServiceStateWrapper> {
    public static final SingleWrapReader INSTANCE = new SingleWrapReader();

    SingleWrapReader() {
        // Arity 2 is the scope and parameter pair of a Koin definition.
        super(2);
    }

    @Override
    public ServiceStateWrapper invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // A missing ServiceStateHolder definition makes get throw, so no wrapper is created.
        return new ServiceStateWrapper(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
