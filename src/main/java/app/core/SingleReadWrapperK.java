package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperK extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperK INSTANCE = new SingleReadWrapperK();

    SingleReadWrapperK() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppSettingWriter wraps SettingsStore. QuadReadWrapperB reads an AppSettingWriter, the
        // type built here, so changes here can reach that factory.
        return new AppSettingWriter((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
