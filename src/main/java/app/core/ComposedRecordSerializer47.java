package app.core;

/**
 * Builds a RecentActivityChecker from a SettingsStore and a Clock, and keeps no state between
 * calls.
 */
final class ComposedRecordSerializer47 extends LambdaBase implements Function2 {

    public static final ComposedRecordSerializer47 INSTANCE = new ComposedRecordSerializer47();


    ComposedRecordSerializer47() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // A read result of the wrong type fails its cast here, before the constructor runs.
        return new RecentActivityChecker((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null), (Clock) $receiver.read(Reflection.getOrCreateKotlinClass(Clock.class), null, null));
    }
}
