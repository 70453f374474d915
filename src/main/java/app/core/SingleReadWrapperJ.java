package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperJ extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperJ INSTANCE = new SingleReadWrapperJ();

    SingleReadWrapperJ() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Constructs ConsentChecker from the ProvisioningViewModel read. Both parameters are
        // null-checked first, and the second never reaches the constructor.
        return new ConsentChecker((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null));
    }
}
