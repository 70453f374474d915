package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperD extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperD INSTANCE = new SingleReadWrapperD();

    SingleReadWrapperD() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Wraps the Frea the reader returns in a new LicenseChecker. The cast throws
        // ClassCastException if the reader hands back another type.
        return new LicenseChecker((Frea) $receiver.read(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
