package app.core;

/**
 * Factory for VpnTutorialViewModel, the last binding ModuleDefinition registers. It reads nine
 * dependencies from the first argument.
 */
final class VpnTutorialViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final VpnTutorialViewModelFactory INSTANCE = new VpnTutorialViewModelFactory();

    VpnTutorialViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ProtoReader receiver = (ProtoReader) first;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) second;
        // The checks run after the casts. A wrong type throws ClassCastException first, while a
        // null passes the cast and reaches these checks.
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Reads run left to right, so a read that throws stops construction there and no later
        // dependency is read.
        return new VpnTutorialViewModel(
                (SubUserChecker2) receiver.read(ClassReferences.of(SubUserChecker2.class), null, null),
                (PrivacyConnectionController) receiver.read(ClassReferences.of(PrivacyConnectionController.class), null, null),
                (PrivacyStateRecorder) receiver.read(ClassReferences.of(PrivacyStateRecorder.class), null, null),
                (AppSettingsToggle) receiver.read(ClassReferences.of(AppSettingsToggle.class), null, null),
                (OnboardingFlowResolver) receiver.read(ClassReferences.of(OnboardingFlowResolver.class), null, null),
                (PrivacyConsentGate) receiver.read(ClassReferences.of(PrivacyConsentGate.class), null, null),
                (AnalyticsTracker) receiver.read(ClassReferences.of(AnalyticsTracker.class), null, null),
                (ErrorLoggingController) receiver.read(ClassReferences.of(ErrorLoggingController.class), null, null),
                (AccountInfoAction) receiver.read(ClassReferences.of(AccountInfoAction.class), null, null));
    }
}
