/*
 * Assembles a new PrivacyViewModel2 for each Koin request from thirteen dependencies, all resolved
 * from the scope one after another with no qualifier or parameters. They span tracking, account
 * info, navigation, validation, protection status and availability, another view model, a string
 * action, app-settings checks and analytics. Locals are filled in lookup order, but the
 * constructor call does not follow that order exactly. Local names and argument positions must
 * therefore be matched by hand whenever either changes.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class ThirteenResultFactory extends LambdaBase implements TwoArgFunction {
    public static final ThirteenResultFactory INSTANCE = new ThirteenResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The first lookup to throw ends invoke; later dependencies are not requested and no view
        // model is built.
        final TrackingTask invoke = (TrackingTask) receiver1.get(Reflection.getOrCreateKotlinClass(TrackingTask.class), null, null);
        final SetTrackingAllowedUseCase invoke1 = (SetTrackingAllowedUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(SetTrackingAllowedUseCase.class), null, null);
        final AccountInfoAction invoke2 = (AccountInfoAction) receiver1.get(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null);
        final WrapperStateTwentyThree invoke3 = (WrapperStateTwentyThree) receiver1.get(Reflection.getOrCreateKotlinClass(WrapperStateTwentyThree.class), null, null);
        final NavigateAction invoke4 = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final ChecksumValidator invoke5 = (ChecksumValidator) receiver1.get(Reflection.getOrCreateKotlinClass(ChecksumValidator.class), null, null);
        final ProtectionStatusController invoke6 = (ProtectionStatusController) receiver1.get(Reflection.getOrCreateKotlinClass(ProtectionStatusController.class), null, null);
        final AvailabilityController invoke7 = (AvailabilityController) receiver1.get(Reflection.getOrCreateKotlinClass(AvailabilityController.class), null, null);
        // PrivacyAvailabilityViewModel is another view model pulled from the scope, so this one
        // depends on whatever instance its binding provides.
        final PrivacyAvailabilityViewModel invoke8 = (PrivacyAvailabilityViewModel) receiver1.get(Reflection.getOrCreateKotlinClass(PrivacyAvailabilityViewModel.class), null, null);
        final DecryptedStringAction invoke9 = (DecryptedStringAction) receiver1.get(Reflection.getOrCreateKotlinClass(DecryptedStringAction.class), null, null);
        final AppSettingsCheck invoke10 = (AppSettingsCheck) receiver1.get(Reflection.getOrCreateKotlinClass(AppSettingsCheck.class), null, null);
        // This local is named invoke14 yet is passed twelfth, right before the analytics tracker
        // in invoke11. The local numbering does not give argument positions.
        final AppSettingsUseCase invoke14 = (AppSettingsUseCase) receiver1.get(Reflection.getOrCreateKotlinClass(AppSettingsUseCase.class), null, null);
        final AnalyticsTracker invoke11 = (AnalyticsTracker) receiver1.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null);
        // the constructor takes the availability controller before the protection status controller
        final PrivacyViewModel2 invoke15 = new PrivacyViewModel2(invoke, invoke1, invoke2, invoke3, invoke4, invoke5, invoke7, invoke6, invoke8, invoke9, invoke10, invoke14, invoke11);
        return invoke15;
    }

    ThirteenResultFactory() {
        super(2);
    }

}
