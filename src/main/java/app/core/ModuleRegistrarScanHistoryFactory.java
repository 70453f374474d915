/*
 * Koin factory function that assembles a ScanHistoryViewModel from six dependencies taken from the
 * calling scope, fetched in the order the constructor takes them.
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
 * Holds no fields, so the single INSTANCE can serve any number of definitions and be invoked
 * concurrently without state of its own.
 */
final class ModuleRegistrarScanHistoryFactory extends Lambda implements Function2 {
    public static final ModuleRegistrarScanHistoryFactory INSTANCE = new ModuleRegistrarScanHistoryFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        // Every lookup uses no qualifier and no parameters, so each of the six types needs an
        // unqualified binding reachable from this scope. The incoming parameters object is never
        // read.
        Qualifier extras = null;
        Function0 parametersDefinition = null;
        KClass navigateActionClass = Reflection.getOrCreateKotlinClass(NavigateAction.class);
        NavigateAction navigateAction = (NavigateAction)scope.get(navigateActionClass, extras, parametersDefinition);
        KClass scanHistoryTaskClass = Reflection.getOrCreateKotlinClass(ScanHistoryTask.class);
        ScanHistoryTask scanHistoryTask = (ScanHistoryTask)scope.get(scanHistoryTaskClass, extras, parametersDefinition);
        KClass scanStateRequestClass = Reflection.getOrCreateKotlinClass(ScanStateRequest.class);
        ScanStateRequest scanStateRequest = (ScanStateRequest)scope.get(scanStateRequestClass, extras, parametersDefinition);
        KClass scanViewModel2Class = Reflection.getOrCreateKotlinClass(ScanViewModel2.class);
        ScanViewModel2 scanViewModel2 = (ScanViewModel2)scope.get(scanViewModel2Class, extras, parametersDefinition);
        KClass scanViewModelClass = Reflection.getOrCreateKotlinClass(ScanViewModel.class);
        ScanViewModel scanViewModel = (ScanViewModel)scope.get(scanViewModelClass, extras, parametersDefinition);
        KClass analyticsTrackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)scope.get(analyticsTrackerClass, extras, parametersDefinition);
        // Each call returns a new view model. Whether a dependency is an existing instance or a
        // new one depends on how that type is declared in the container.
        return new ScanHistoryViewModel(navigateAction, scanHistoryTask, scanStateRequest, scanViewModel2, scanViewModel, analyticsTracker);
    }

    ModuleRegistrarScanHistoryFactory() {
        super(2);
    }
}
