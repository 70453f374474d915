package app.core;

import android.content.Context;

/**
 * Builds a ChromeInstalledCheck from an android.content.Context and a SettingsStore, each read off
 * the ProtoReader by its Kotlin class.
 */
final class ContextRecordSerializer55 extends LambdaBase implements Function2 {

    public static final ContextRecordSerializer55 INSTANCE = new ContextRecordSerializer55();


    ContextRecordSerializer55() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ProtoReader $receiver = (ProtoReader) p1;
        HuaweiInstructionsRepository.InstructionCursorMapper it = (HuaweiInstructionsRepository.InstructionCursorMapper) p2;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context is read first, then the SettingsStore, matching the constructor order.
        return new ChromeInstalledCheck((Context) $receiver.read(Reflection.getOrCreateKotlinClass(Context.class), null, null), (SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
