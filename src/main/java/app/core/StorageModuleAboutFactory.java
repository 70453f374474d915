/*
 * Koin factory function that builds an AboutViewModel from twelve dependencies looked up one by
 * one in the calling scope. StorageModule registers INSTANCE as AboutViewModel's Factory
 * definition, so this runs on every request for that view model. Each lookup uses no qualifier and
 * no parameters, and the results go straight into the constructor in the order they were fetched.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class StorageModuleAboutFactory extends Lambda implements Function2 {
    public static final StorageModuleAboutFactory INSTANCE = new StorageModuleAboutFactory();

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope)receiver;
        Qualifier extras = null;
        // With the shared null parameter supplier, none of the twelve dependencies receives
        // runtime arguments. The DefinitionParameters passed to invoke are dropped.
        Function0 parametersDefinition = null;
        KClass contextClass = Reflection.getOrCreateKotlinClass(Context.class);
        // Context is resolved like any other type. The container must hold an unqualified Context
        // binding, or this factory fails on its first lookup.
        Context context = (Context)scope.get(contextClass, extras, parametersDefinition);
        KClass navigateActionClass = Reflection.getOrCreateKotlinClass(NavigateAction.class);
        NavigateAction navigateAction = (NavigateAction)scope.get(navigateActionClass, extras, parametersDefinition);
        KClass openLinkUseCaseClass = Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase)scope.get(openLinkUseCaseClass, extras, parametersDefinition);
        KClass analyticsTrackerClass = Reflection.getOrCreateKotlinClass(AnalyticsTracker.class);
        AnalyticsTracker analyticsTracker = (AnalyticsTracker)scope.get(analyticsTrackerClass, extras, parametersDefinition);
        KClass nameUseCaseClass = Reflection.getOrCreateKotlinClass(NameUseCase.class);
        NameUseCase nameUseCase = (NameUseCase)scope.get(nameUseCaseClass, extras, parametersDefinition);
        KClass buildConfigProviderClass = Reflection.getOrCreateKotlinClass(BuildConfigProvider.class);
        BuildConfigProvider buildConfigProvider = (BuildConfigProvider)scope.get(buildConfigProviderClass, extras, parametersDefinition);
        KClass defaultSchedulerClass = Reflection.getOrCreateKotlinClass(DefaultScheduler.class);
        DefaultScheduler defaultScheduler = (DefaultScheduler)scope.get(defaultSchedulerClass, extras, parametersDefinition);
        KClass browsingProtectionClass = Reflection.getOrCreateKotlinClass(IsBrowsingProtectionAvailableUseCase.class);
        IsBrowsingProtectionAvailableUseCase isBrowsingProtectionAvailableUseCase = (IsBrowsingProtectionAvailableUseCase)scope.get(browsingProtectionClass, extras, parametersDefinition);
        KClass falseResultValidatorClass = Reflection.getOrCreateKotlinClass(FalseResultValidator.class);
        // The local named isCorporateBuildUseCase holds the FalseResultValidator binding, and it
        // is passed as the ninth constructor argument.
        FalseResultValidator isCorporateBuildUseCase = (FalseResultValidator)scope.get(falseResultValidatorClass, extras, parametersDefinition);
        KClass pushNotificationActionClass = Reflection.getOrCreateKotlinClass(PushNotificationAction.class);
        PushNotificationAction pushNotificationAction = (PushNotificationAction)scope.get(pushNotificationActionClass, extras, parametersDefinition);
        KClass eventCleanerClass = Reflection.getOrCreateKotlinClass(EventCleaner.class);
        EventCleaner eventCleaner = (EventCleaner)scope.get(eventCleanerClass, extras, parametersDefinition);
        KClass clientUuidProviderClass = Reflection.getOrCreateKotlinClass(ClientUuidProvider.class);
        ClientUuidProvider clientUuidProvider = (ClientUuidProvider)scope.get(clientUuidProviderClass, extras, parametersDefinition);
        // All twelve lookups finish before construction. If any one throws, the earlier results
        // are discarded and no AboutViewModel is returned, so a single missing binding blocks this
        // view model entirely.
        return new AboutViewModel(context, navigateAction, openLinkUseCase, analyticsTracker, nameUseCase, buildConfigProvider, defaultScheduler, isBrowsingProtectionAvailableUseCase, isCorporateBuildUseCase, pushNotificationAction, eventCleaner, clientUuidProvider);
    }

    StorageModuleAboutFactory() {
        super(2);
    }
}
