package app.core;

/**
 * Factory for PrivacyViewModel3, the first binding ModuleDefinition registers. Its constructor
 * takes sixteen dependencies, all read from the first argument.
 */
final class PrivacyViewModel3Factory extends LambdaBase implements TwoArgFunction {
    public static final PrivacyViewModel3Factory INSTANCE = new PrivacyViewModel3Factory();

    /**
     * The 2 passed up matches the two arguments that invoke accepts.
     */
    PrivacyViewModel3Factory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ProtoReader receiver = (ProtoReader) first;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) second;
        // Both arguments are checked before any dependency is read.
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Only the cast on each line ties a read to its constructor position. When reordering,
        // keep the class literal, the cast and the position in step, because the reader call
        // returns a value that must be cast.
        return new PrivacyViewModel3(
                (UpdatePrivacyStateUseCase) receiver.read(ClassReferences.of(UpdatePrivacyStateUseCase.class), null, null),
                (PrivacyConnectionController) receiver.read(ClassReferences.of(PrivacyConnectionController.class), null, null),
                (ObservePrivacyStatisticsUseCase) receiver.read(ClassReferences.of(ObservePrivacyStatisticsUseCase.class), null, null),
                (AccountInfoAction) receiver.read(ClassReferences.of(AccountInfoAction.class), null, null),
                (CrashReportingInitializer) receiver.read(ClassReferences.of(CrashReportingInitializer.class), null, null),
                (PrivacyEventLogger) receiver.read(ClassReferences.of(PrivacyEventLogger.class), null, null),
                (PrivacyChecker) receiver.read(ClassReferences.of(PrivacyChecker.class), null, null),
                (FalseResultValidator) receiver.read(ClassReferences.of(FalseResultValidator.class), null, null),
                (VpnFeatureViewModel) receiver.read(ClassReferences.of(VpnFeatureViewModel.class), null, null),
                (ErrorLoggingController) receiver.read(ClassReferences.of(ErrorLoggingController.class), null, null),
                (ChromeInstalledCheck) receiver.read(ClassReferences.of(ChromeInstalledCheck.class), null, null),
                (NavigateAction) receiver.read(ClassReferences.of(NavigateAction.class), null, null),
                (PrivacyAvailabilityViewModel) receiver.read(ClassReferences.of(PrivacyAvailabilityViewModel.class), null, null),
                (HolderStateB) receiver.read(ClassReferences.of(HolderStateB.class), null, null),
                (AnalyticsTracker) receiver.read(ClassReferences.of(AnalyticsTracker.class), null, null),
                (TrackingSettingWriter) receiver.read(ClassReferences.of(TrackingSettingWriter.class), null, null));
    }
}
