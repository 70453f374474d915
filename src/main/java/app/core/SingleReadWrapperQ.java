package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperQ extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperQ INSTANCE = new SingleReadWrapperQ();

    SingleReadWrapperQ() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // TrackingSettingWriter gets SettingsStore from the reader. The mapper argument is checked
        // for null but not otherwise used.
        return new TrackingSettingWriter((SettingsStore) $receiver.read(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
