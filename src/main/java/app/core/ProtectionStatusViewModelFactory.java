package app.core;

/**
 * Factory for ProtectionStatusViewModel, built from five dependencies read from the first
 * argument.
 */
final class ProtectionStatusViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final ProtectionStatusViewModelFactory INSTANCE = new ProtectionStatusViewModelFactory();

    ProtectionStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ProtoReader receiver = (ProtoReader) first;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Each cast must match the constructor parameter at the same position. The class literal
        // and the cast on a line name the same type.
        return new ProtectionStatusViewModel(
                (NavigateAction) receiver.read(ClassReferences.of(NavigateAction.class), null, null),
                (FalseResultValidator) receiver.read(ClassReferences.of(FalseResultValidator.class), null, null),
                (AssetPackStateTask) receiver.read(ClassReferences.of(AssetPackStateTask.class), null, null),
                (LicenseChecker) receiver.read(ClassReferences.of(LicenseChecker.class), null, null),
                (CacheManager) receiver.read(ClassReferences.of(CacheManager.class), null, null));
    }
}
