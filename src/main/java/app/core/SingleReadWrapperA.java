package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperA extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperA INSTANCE = new SingleReadWrapperA();

    SingleReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns a new ConsentStateViewModel on every call. A null argument throws before any
        // read, and the second argument is otherwise unused.
        return new ConsentStateViewModel((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
