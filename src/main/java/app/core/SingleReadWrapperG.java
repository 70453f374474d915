package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperG extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperG INSTANCE = new SingleReadWrapperG();

    SingleReadWrapperG() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Makes a new ConsentViewModel2 per call from the single ProvisioningViewModel read. A
        // null reader or mapper throws NullPointerException before the read.
        return new ConsentViewModel2((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
