package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PairReadWrapperC extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final PairReadWrapperC INSTANCE = new PairReadWrapperC();

    PairReadWrapperC() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Two reads run in order: ProvisioningViewModel, then PrivacyConnectionController. Each
        // passes null for both extra read arguments, as every other read here does.
        return new PrivacyStatusViewModel2((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (PrivacyConnectionController) $receiver.read(Reflection.getOrCreateKotlinClass(PrivacyConnectionController.class), null, null));
    }
}
