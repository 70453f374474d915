/*
 * Creates a new AntiVirusViewModel from nine dependencies resolved out of the Koin scope. They
 * cover scan tasks, protection state and settings, user type, navigation, protection status and a
 * validator. Eight are held in locals in constructor order. The ninth, FalseResultValidator, is
 * resolved inline as the final argument, so it is fetched last, only after all the others succeed.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;


final class NineResultFactory extends LambdaBase implements TwoArgFunction {
    public static final NineResultFactory INSTANCE = new NineResultFactory();

    @Override
    public final Object invoke(Object receiver, Object p2) {
        Scope receiver1 = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) p2;
        Intrinsics.checkNotNullParameter(receiver1, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get passes a null qualifier and null parameters, so the unnamed binding for each
        // class is taken.
        final ScanInitTask invoke = (ScanInitTask) receiver1.get(Reflection.getOrCreateKotlinClass(ScanInitTask.class), null, null);
        final ProtectionStateController invoke1 = (ProtectionStateController) receiver1.get(Reflection.getOrCreateKotlinClass(ProtectionStateController.class), null, null);
        final ProtectionSettingsProvider invoke2 = (ProtectionSettingsProvider) receiver1.get(Reflection.getOrCreateKotlinClass(ProtectionSettingsProvider.class), null, null);
        final ScanStateRequest invoke3 = (ScanStateRequest) receiver1.get(Reflection.getOrCreateKotlinClass(ScanStateRequest.class), null, null);
        final ScanEnabledTask invoke4 = (ScanEnabledTask) receiver1.get(Reflection.getOrCreateKotlinClass(ScanEnabledTask.class), null, null);
        final UserTypeController invoke5 = (UserTypeController) receiver1.get(Reflection.getOrCreateKotlinClass(UserTypeController.class), null, null);
        final NavigateAction invoke6 = (NavigateAction) receiver1.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null);
        final ProtectionStatusController invoke7 = (ProtectionStatusController) receiver1.get(Reflection.getOrCreateKotlinClass(ProtectionStatusController.class), null, null);
        // If any earlier lookup throws, the validator is never requested and no view model is
        // built.
        final AntiVirusViewModel invoke8 = new AntiVirusViewModel(invoke, invoke1, invoke2, invoke3, invoke4, invoke5, invoke6, invoke7, (FalseResultValidator) receiver1.get(Reflection.getOrCreateKotlinClass(FalseResultValidator.class), null, null));
        return invoke8;
    }

    NineResultFactory() {
        super(2);
    }

}
