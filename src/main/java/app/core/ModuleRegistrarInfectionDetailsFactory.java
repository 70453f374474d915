/*
 * Koin factory function that builds an InfectionDetailsViewModel by resolving its four
 * dependencies from the scope it is called with.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Arity 2 matches Koin's definition signature of scope plus DefinitionParameters. The single
 * INSTANCE has no fields, so one copy serves every request.
 */
final class ModuleRegistrarInfectionDetailsFactory extends Lambda implements Function2 {
    public static final ModuleRegistrarInfectionDetailsFactory INSTANCE = new ModuleRegistrarInfectionDetailsFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        // A null qualifier and a null parameter supplier ask the scope for each type's default,
        // unqualified binding. The DefinitionParameters argument is not read.
        Qualifier extras = null;
        Function0 parametersDefinition = null;
        KClass scanViewModel2Class = Reflection.getOrCreateKotlinClass(ScanViewModel2.class);
        ScanViewModel2 scanViewModel2 = (ScanViewModel2)scope.get(scanViewModel2Class, extras, parametersDefinition);
        KClass scanViewModelClass = Reflection.getOrCreateKotlinClass(ScanViewModel.class);
        ScanViewModel scanViewModel = (ScanViewModel)scope.get(scanViewModelClass, extras, parametersDefinition);
        KClass scanStateRequestClass = Reflection.getOrCreateKotlinClass(ScanStateRequest.class);
        ScanStateRequest scanStateRequest = (ScanStateRequest)scope.get(scanStateRequestClass, extras, parametersDefinition);
        KClass analyticsTrackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)scope.get(analyticsTrackerClass, extras, parametersDefinition);
        // Dependencies are resolved in constructor order. If any scope.get finds no binding, Koin
        // throws and no view model is built.
        return new InfectionDetailsViewModel(scanViewModel2, scanViewModel, scanStateRequest, analyticsTracker);
    }

    ModuleRegistrarInfectionDetailsFactory() {
        super(2);
    }
}
