/*
 * Creates a ServiceStateObserver for Koin around the ServiceStateHolder found in the requesting
 * scope. It is registered as a Factory, so each lookup yields a new observer.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ServiceStateObserverReader extends Lambda<ServiceStateObserver> implements Function2<Scope, DefinitionParameters, ServiceStateObserver> {
    public static final ServiceStateObserverReader INSTANCE = new ServiceStateObserverReader();

    ServiceStateObserverReader() {
        super(2);
    }

    @Override
    public ServiceStateObserver invoke(Scope scope, DefinitionParameters parameters) {
        Scope factory = scope;
        Intrinsics.checkParameterIsNotNull(factory, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The holder is looked up by class with no qualifier and no parameters, so any unqualified
        // ServiceStateHolder definition visible from the scope is used.
        return new ServiceStateObserver(
                (ServiceStateHolder) factory.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null)
        );
    }
}
