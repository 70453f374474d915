package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperO extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperO INSTANCE = new SingleReadWrapperO();

    SingleReadWrapperO() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invoke yields a new SettingsChecker. Whether its SettingsStore is shared between
        // calls depends only on what the reader returns.
        return new SettingsChecker((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
