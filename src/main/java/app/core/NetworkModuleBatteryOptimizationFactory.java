/*
 * Koin factory function that builds a BatteryOptimizationViewModel from five dependencies resolved
 * out of the calling scope. NetworkModule registers INSTANCE as the Factory definition for that
 * class.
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
 * Holds no fields, so the single INSTANCE is reused for every definition call.
 */
final class NetworkModuleBatteryOptimizationFactory extends Lambda implements Function2 {
    public static final NetworkModuleBatteryOptimizationFactory INSTANCE = new NetworkModuleBatteryOptimizationFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        // The null qualifier and null parameter supplier request each type's unqualified default
        // binding. The DefinitionParameters passed as the second argument are not forwarded.
        Qualifier extras = null;
        Function0 parametersDefinition = null;
        KClass powerStateCheckerClass = Reflection.getOrCreateKotlinClass(PowerStateChecker.class);
        PowerStateChecker powerStateChecker = (PowerStateChecker)scope.get(powerStateCheckerClass, extras, parametersDefinition);
        KClass ignoreBatteryOptimizationsClass = Reflection.getOrCreateKotlinClass(IgnoreBatteryOptimizationsUseCase.class);
        IgnoreBatteryOptimizationsUseCase ignoreBatteryOptimizationsUseCase = (IgnoreBatteryOptimizationsUseCase)scope.get(ignoreBatteryOptimizationsClass, extras, parametersDefinition);
        KClass marketingDataEventClass = Reflection.getOrCreateKotlinClass(MarketingDataEvent.class);
        MarketingDataEvent marketingDataEvent = (MarketingDataEvent)scope.get(marketingDataEventClass, extras, parametersDefinition);
        KClass notificationSenderClass = Reflection.getOrCreateKotlinClass(NotificationSender.class);
        NotificationSender notificationSender = (NotificationSender)scope.get(notificationSenderClass, extras, parametersDefinition);
        KClass analyticsTrackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)scope.get(analyticsTrackerClass, extras, parametersDefinition);
        // Arguments follow constructor order. The NotificationSender comes from the same binding
        // that RemoveNotificationViewModel's factory uses. If any of the five types has no
        // binding, Koin throws before construction.
        return new BatteryOptimizationViewModel(powerStateChecker, ignoreBatteryOptimizationsUseCase, marketingDataEvent, notificationSender, analyticsTracker);
    }

    NetworkModuleBatteryOptimizationFactory() {
        super(2);
    }
}
