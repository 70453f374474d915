package app.core;

/**
 * Factory for SitePickerViewModel. Its eight dependencies are read from the first argument in
 * constructor order.
 */
final class SitePickerViewModelFactory extends LambdaBase implements TwoArgFunction {
    public static final SitePickerViewModelFactory INSTANCE = new SitePickerViewModelFactory();

    SitePickerViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The unchecked casts mean a wrong argument type surfaces here as ClassCastException,
        // ahead of the null checks.
        ProtoReader receiver = (ProtoReader) first;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) second;
        ParameterChecks.checkNotNull(receiver, "$receiver");
        ParameterChecks.checkNotNull(it, "it");
        // Every read passes the class reference plus two nulls. The result is cast to the
        // parameter type at that position.
        return new SitePickerViewModel(
                (CrashReportingInitializer) receiver.read(ClassReferences.of(CrashReportingInitializer.class), null, null),
                (PrivacyFilter) receiver.read(ClassReferences.of(PrivacyFilter.class), null, null),
                (PrivacyStatusReader) receiver.read(ClassReferences.of(PrivacyStatusReader.class), null, null),
                (PrivacyListReader) receiver.read(ClassReferences.of(PrivacyListReader.class), null, null),
                (PrivacyPolicyReader) receiver.read(ClassReferences.of(PrivacyPolicyReader.class), null, null),
                (PrivacyPolicyPresenter) receiver.read(ClassReferences.of(PrivacyPolicyPresenter.class), null, null),
                (ProtectionLevelHandler) receiver.read(ClassReferences.of(ProtectionLevelHandler.class), null, null),
                (NavigateAction) receiver.read(ClassReferences.of(NavigateAction.class), null, null));
    }
}
