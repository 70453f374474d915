package app.core;

/**
 * Builds a SettingsScanCoordinator from a SettingsStore and a ScanCallbacks, read in constructor
 * order.
 */
final class PairSerializerE2 extends LambdaBase implements Function2 {

    public static final PairSerializerE2 INSTANCE = new PairSerializerE2();


    PairSerializerE2() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingsScanCoordinator((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (ScanCallbacks) $receiver.read(Reflection.getOrCreateKotlinClass(ScanCallbacks.class), null, null));
    }
}
