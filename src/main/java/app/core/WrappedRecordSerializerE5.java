package app.core;

/**
 * Builds an IsBrowsingProtectionAvailableUseCase from the single PreferenceReader read off the
 * ProtoReader, and reads nothing else.
 */
final class WrappedRecordSerializerE5 extends LambdaBase implements Function2 {

    public static final WrappedRecordSerializerE5 INSTANCE = new WrappedRecordSerializerE5();


    WrappedRecordSerializerE5() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new IsBrowsingProtectionAvailableUseCase((PreferenceReader) $receiver.read(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
