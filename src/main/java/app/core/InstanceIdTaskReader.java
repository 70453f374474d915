/*
 * Supplies Koin with a new InstanceIdTask on each request, built around the ServiceStateHolder
 * resolved from the requesting scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class InstanceIdTaskReader extends Lambda<InstanceIdTask> implements Function2<Scope, DefinitionParameters, InstanceIdTask> {
    public static final InstanceIdTaskReader INSTANCE = new InstanceIdTaskReader();

    InstanceIdTaskReader() {
        // Arity 2 matches the scope and parameter holder that Koin passes to every definition.
        super(2);
    }

    @Override
    public InstanceIdTask invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The holder is found by class alone, with a null qualifier and null parameters.
        return new InstanceIdTask(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
