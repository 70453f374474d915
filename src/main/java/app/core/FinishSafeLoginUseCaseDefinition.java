/*
 * Builds a FinishSafeLoginUseCase by resolving fifteen dependencies from the calling scope in one
 * constructor call; ActionSpecRegistry registers it as that type's factory creator. One
 * dependency, PrivacyOnboardingFlow, is itself a factory there, so building this use case also
 * builds a new flow through PrivacyOnboardingFlowDefinition. That flow resolves seven more
 * dependencies of its own, while that binding is the one in use.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class FinishSafeLoginUseCaseDefinition extends Lambda implements Function2 {
    public static final FinishSafeLoginUseCaseDefinition INSTANCE = new FinishSafeLoginUseCaseDefinition();

    FinishSafeLoginUseCaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope protoReader = (Scope) receiver;
        DefinitionParameters definition = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(protoReader, "$receiver");
        Intrinsics.checkNotNullParameter(definition, "it");
        // Lookups run left to right in constructor order, from ServiceStateHolder to
        // PreferenceReader, and a missing binding anywhere makes Koin throw, so the constructor is
        // never called. When adding or moving a dependency, keep its cast, its class literal and
        // its constructor position in step.
        return new FinishSafeLoginUseCase((ServiceStateHolder) protoReader.get(Reflection.getOrCreateKotlinClass(ServiceStateHolder.class), null, null), (AppRepository) protoReader.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null), (SettingsStore) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (AnalyticsTracker) protoReader.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (ProvisioningViewModel) protoReader.get(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (AppControl) protoReader.get(Reflection.getOrCreateKotlinClass(AppControl.class), null, null), (Frea) protoReader.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null), (CosmosClient) protoReader.get(Reflection.getOrCreateKotlinClass(CosmosClient.class), null, null), (PrivacyOnboardingFlow) protoReader.get(Reflection.getOrCreateKotlinClass(PrivacyOnboardingFlow.class), null, null), (TimerSource) protoReader.get(Reflection.getOrCreateKotlinClass(TimerSource.class), null, null), (SettingsCacheAction) protoReader.get(Reflection.getOrCreateKotlinClass(SettingsCacheAction.class), null, null), (DeviceAdminPermissionStep) protoReader.get(Reflection.getOrCreateKotlinClass(DeviceAdminPermissionStep.class), null, null), (Clock) protoReader.get(Reflection.getOrCreateKotlinClass(Clock.class), null, null), (InAppPurchaseRepository) protoReader.get(Reflection.getOrCreateKotlinClass(InAppPurchaseRepository.class), null, null), (PreferenceReader) protoReader.get(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
