package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperN extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperN INSTANCE = new SingleReadWrapperN();

    SingleReadWrapperN() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppSettingsCheck takes SettingsStore from the reader. Several factories here read
        // SettingsStore, each through its own read call.
        return new AppSettingsCheck((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
