/*
 * Supplies the construction logic for the PrivacyViewModel3 Factory binding declared in
 * ModuleDefinition. invoke takes the requesting Koin Scope and the call's DefinitionParameters,
 * resolves sixteen dependencies from that scope by class, and constructs a new view model from
 * them. Because the binding's kind is Factory, this runs on every request, and every get call
 * happens then as well.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PrivacyViewModel3Factory extends LambdaBase implements TwoArgFunction {
    public static final PrivacyViewModel3Factory INSTANCE = new PrivacyViewModel3Factory();

    PrivacyViewModel3Factory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The first argument is the scope the request is resolved in; casting it to Scope lets
        // each dependency be looked up there.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Arguments are positional, so their order must match PrivacyViewModel3's constructor. Any
        // dependency without a matching binding makes its get call throw, and the view model is
        // not built.
        return new PrivacyViewModel3(
                (UpdatePrivacyStateUseCase) receiver.get(ClassReferences.of(UpdatePrivacyStateUseCase.class), null, null),
                (PrivacyConnectionController) receiver.get(ClassReferences.of(PrivacyConnectionController.class), null, null),
                (ObservePrivacyStatisticsUseCase) receiver.get(ClassReferences.of(ObservePrivacyStatisticsUseCase.class), null, null),
                (AccountInfoAction) receiver.get(ClassReferences.of(AccountInfoAction.class), null, null),
                (CrashReportingInitializer) receiver.get(ClassReferences.of(CrashReportingInitializer.class), null, null),
                (GetSiteUseCase) receiver.get(ClassReferences.of(GetSiteUseCase.class), null, null),
                (PrivacyChecker) receiver.get(ClassReferences.of(PrivacyChecker.class), null, null),
                (FalseResultValidator) receiver.get(ClassReferences.of(FalseResultValidator.class), null, null),
                (VpnFeatureViewModel) receiver.get(ClassReferences.of(VpnFeatureViewModel.class), null, null),
                (ErrorLoggingController) receiver.get(ClassReferences.of(ErrorLoggingController.class), null, null),
                (ChromeInstalledCheck) receiver.get(ClassReferences.of(ChromeInstalledCheck.class), null, null),
                (NavigateAction) receiver.get(ClassReferences.of(NavigateAction.class), null, null),
                (PrivacyAvailabilityViewModel) receiver.get(ClassReferences.of(PrivacyAvailabilityViewModel.class), null, null),
                (HolderStateB) receiver.get(ClassReferences.of(HolderStateB.class), null, null),
                (AnalyticsTracker) receiver.get(ClassReferences.of(AnalyticsTracker.class), null, null),
                (TrackingSettingWriter) receiver.get(ClassReferences.of(TrackingSettingWriter.class), null, null));
    }
}
