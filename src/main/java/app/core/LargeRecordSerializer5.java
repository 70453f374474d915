/*
 * Koin definition callback that builds an OnboardingFlowResolver from twenty-one scope lookups.
 * Eight dependencies are first fetched into locals; the other thirteen are fetched inline in the
 * constructor call. Among them are the same types that WrappedRecordSerializer51,
 * ContextRecordSerializer55 and ComposedRecordSerializer49 construct: TransactionSettingCheck,
 * ChromeInstalledCheck and HuaweiUltraPowerPolicy. Every lookup uses no qualifier and no
 * parameters, and the DefinitionParameters argument is not read.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class LargeRecordSerializer5
  extends LambdaBase
  implements Function2 {

  public static final LargeRecordSerializer5
    INSTANCE =
    new LargeRecordSerializer5();

  LargeRecordSerializer5() {
    super(2);
  }

  @Override
  public final Object invoke(
    Object p1,
    Object p2) {
    Scope $receiver = (Scope) p1;
    DefinitionParameters it =
      (DefinitionParameters) p2;
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");

    // The token use case is resolved after the account info action, not in argument order.
    NavigationController navigationController =
            (NavigationController)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
    EulaService eulaService =
            (EulaService)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(EulaService.class), null, null);
    PermissionCheckUseCase permissionCheckUseCase =
            (PermissionCheckUseCase)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(PermissionCheckUseCase.class), null, null);
    FinderPermissionCheck finderPermissionCheck =
            (FinderPermissionCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(FinderPermissionCheck.class), null, null);
    TransactionSettingCheck transactionSettingCheck =
            (TransactionSettingCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(TransactionSettingCheck.class), null, null);
    // ProvisioningViewModel is also requested by the ProtectionManager and FeatureManager
    // definitions; whether they all get one instance depends on how the scope registers that type.
    ProvisioningViewModel provisioningViewModel =
            (ProvisioningViewModel)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(
                                    ProvisioningViewModel.class), null, null);
    AccountInfoAction accountInfoAction =
            (AccountInfoAction)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null);
    // Moving this lookup elsewhere changes only the order in which definitions run, not which
    // value the constructor receives third.
    TokenUseCase tokenUseCase =
            (TokenUseCase)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);

    // Java evaluates these arguments left to right, so the thirteen inline lookups run after
    // TokenUseCase, from PrivacyStatusChecker through PromotionEligibility. The constructor
    // receives navigationController, eulaService and tokenUseCase first, then the five other
    // locals, then the inline results.
    return new OnboardingFlowResolver(
            navigationController,
            eulaService,
            tokenUseCase,
            permissionCheckUseCase,
            finderPermissionCheck,
            transactionSettingCheck,
            provisioningViewModel,
            accountInfoAction,
            (PrivacyStatusChecker)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(PrivacyStatusChecker.class), null, null),
            (DeviceComplianceResult)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(DeviceComplianceResult.class), null, null),
            (LocaleTagProvider)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(LocaleTagProvider.class), null, null),
            (EulaAcceptedCheckAction)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(EulaAcceptedCheckAction.class), null, null),
            (ChromeInstalledCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(ChromeInstalledCheck.class), null, null),
            (FalseResultValidator)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(FalseResultValidator.class), null, null),
            (InitStateSource)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(InitStateSource.class), null, null),
            (SettingsAction)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(SettingsAction.class), null, null),
            (XiaomiMiuiDeviceCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(XiaomiMiuiDeviceCheck.class), null, null),
            (XiaomiFamilyRulesInstructionsCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(XiaomiFamilyRulesInstructionsCheck.class), null, null),
            (HuaweiSubUserLaunchCheck)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(HuaweiSubUserLaunchCheck.class), null, null),
            (HuaweiUltraPowerPolicy)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(HuaweiUltraPowerPolicy.class), null, null),
            (PromotionEligibility)
                    $receiver.get(
                            Reflection.getOrCreateKotlinClass(PromotionEligibility.class), null, null));
  }
}
