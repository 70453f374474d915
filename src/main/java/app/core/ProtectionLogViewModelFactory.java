package app.core;

/**
 * Factory for ProtectionLogViewModel. Its eleven dependencies are all read from the first argument
 * in constructor order.
 */
final class ProtectionLogViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final ProtectionLogViewModelFactory INSTANCE = new ProtectionLogViewModelFactory();

    ProtectionLogViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casting null succeeds in Java, so a null argument passes this line and is left to the
        // checks that follow.
        ProtoReader receiver = (ProtoReader) first;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // The reader call returns a value that must be cast. Each cast has to match the
        // constructor parameter at the same position, or construction fails at that line.
        return new ProtectionLogViewModel(
                (BooleanConfigGate) receiver.read(ClassReferences.of(BooleanConfigGate.class), null, null),
                (ObservePrivacyStatisticsUseCase) receiver.read(ClassReferences.of(ObservePrivacyStatisticsUseCase.class), null, null),
                (PrivacyIntentController) receiver.read(ClassReferences.of(PrivacyIntentController.class), null, null),
                (ConsentStatusViewModel) receiver.read(ClassReferences.of(ConsentStatusViewModel.class), null, null),
                (StringDecoder) receiver.read(ClassReferences.of(StringDecoder.class), null, null),
                (Settings2) receiver.read(ClassReferences.of(Settings2.class), null, null),
                (PrivacyNotifier) receiver.read(ClassReferences.of(PrivacyNotifier.class), null, null),
                (PrivacyMetricsRecorder) receiver.read(ClassReferences.of(PrivacyMetricsRecorder.class), null, null),
                (PrivacyViewDecorUseCase) receiver.read(ClassReferences.of(PrivacyViewDecorUseCase.class), null, null),
                (PrivacyKeepAliveUseCase) receiver.read(ClassReferences.of(PrivacyKeepAliveUseCase.class), null, null),
                (NavigateAction) receiver.read(ClassReferences.of(NavigateAction.class), null, null));
    }
}
