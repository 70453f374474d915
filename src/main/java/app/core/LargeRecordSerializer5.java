package app.core;

/**
 * Builds an OnboardingFlowResolver from twenty-one values: eight read into locals first, then
 * thirteen read inline while the constructor arguments are evaluated.
 */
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
    ProtoReader $receiver = (ProtoReader) p1;
    HuaweiInstructionsRepository.InstructionCursorMapper it =
      (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
    // Both checks run before any read, so a null argument fails without touching the reader.
    Intrinsics.checkNotNullParameter($receiver, "$receiver");
    Intrinsics.checkNotNullParameter(it, "it");

    // The token use case is resolved after the account info action, not in argument order.
    NavigationController navigationController =
            (NavigationController)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(NavigationController.class), null, null);
    // Each local is cast as it is read, so a wrong-typed value throws ClassCastException before
    // any later read happens.
    EulaService eulaService =
            (EulaService)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(EulaService.class), null, null);
    PermissionCheckUseCase permissionCheckUseCase =
            (PermissionCheckUseCase)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(PermissionCheckUseCase.class), null, null);
    FinderPermissionCheck finderPermissionCheck =
            (FinderPermissionCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(FinderPermissionCheck.class), null, null);
    TransactionSettingCheck transactionSettingCheck =
            (TransactionSettingCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(TransactionSettingCheck.class), null, null);
    ProvisioningViewModel provisioningViewModel =
            (ProvisioningViewModel)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(
                                    ProvisioningViewModel.class), null, null);
    AccountInfoAction accountInfoAction =
            (AccountInfoAction)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null);
    // The constructor takes this third, between eulaService and permissionCheckUseCase. Only the
    // read itself happens this late.
    TokenUseCase tokenUseCase =
            (TokenUseCase)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, null);

    // The locals fill positions one to eight. PrivacyStatusChecker through PromotionEligibility
    // are read after all of them, in the order listed, and fill positions nine to twenty-one.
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
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(PrivacyStatusChecker.class), null, null),
            (DeviceComplianceResult)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(DeviceComplianceResult.class), null, null),
            (LocaleTagProvider)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(LocaleTagProvider.class), null, null),
            (EulaAcceptedCheckAction)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(EulaAcceptedCheckAction.class), null, null),
            (ChromeInstalledCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(ChromeInstalledCheck.class), null, null),
            (FalseResultValidator)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(FalseResultValidator.class), null, null),
            (InitStateSource)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(InitStateSource.class), null, null),
            (SettingsAction)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(SettingsAction.class), null, null),
            (XiaomiMiuiDeviceCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(XiaomiMiuiDeviceCheck.class), null, null),
            (SplitInstallCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(SplitInstallCheck.class), null, null),
            (HuaweiSubUserLaunchCheck)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(HuaweiSubUserLaunchCheck.class), null, null),
            (HuaweiUltraPowerPolicy)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(HuaweiUltraPowerPolicy.class), null, null),
            (PromotionEligibility)
                    $receiver.read(
                            Reflection.getOrCreateKotlinClass(PromotionEligibility.class), null, null));
  }
}
