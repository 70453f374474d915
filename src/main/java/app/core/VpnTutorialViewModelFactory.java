/*
 * Builds a VpnTutorialViewModel for the Factory binding registered in ModuleDefinition. invoke
 * resolves nine dependencies from the requesting Koin Scope by class, with no qualifier or
 * parameters, and passes them positionally to the constructor, so a new view model is made per
 * request.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class VpnTutorialViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final VpnTutorialViewModelFactory INSTANCE = new VpnTutorialViewModelFactory();

    VpnTutorialViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both casts run before the null checks, so a wrong argument type fails with a
        // ClassCastException rather than reaching ParameterChecks.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // PrivacyConnectionController, AnalyticsTracker, ErrorLoggingController and
        // AccountInfoAction are requested here by the same class references that other factories
        // in this package use.
        return new VpnTutorialViewModel(
                (SubUserChecker2) receiver.get(ClassReferences.of(SubUserChecker2.class), null, null),
                (PrivacyConnectionController) receiver.get(ClassReferences.of(PrivacyConnectionController.class), null, null),
                (PrivacyStateRecorder) receiver.get(ClassReferences.of(PrivacyStateRecorder.class), null, null),
                (AppSettingsToggle) receiver.get(ClassReferences.of(AppSettingsToggle.class), null, null),
                (OnboardingFlowResolver) receiver.get(ClassReferences.of(OnboardingFlowResolver.class), null, null),
                (PrivacyConsentGate) receiver.get(ClassReferences.of(PrivacyConsentGate.class), null, null),
                (AnalyticsTracker) receiver.get(ClassReferences.of(AnalyticsTracker.class), null, null),
                (ErrorLoggingController) receiver.get(ClassReferences.of(ErrorLoggingController.class), null, null),
                (AccountInfoAction) receiver.get(ClassReferences.of(AccountInfoAction.class), null, null));
    }
}
