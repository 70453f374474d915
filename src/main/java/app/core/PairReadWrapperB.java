package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PairReadWrapperB extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final PairReadWrapperB INSTANCE = new PairReadWrapperB();

    PairReadWrapperB() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This reads VpnTimestampUploadUseCase, the type TripleReadWrapperA constructs. When that
        // factory serves it, its three reads happen before this constructor runs.
        return new UpdatePrivacyStateUseCase((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (VpnTimestampUploadUseCase) $receiver.read(Reflection.getOrCreateKotlinClass(VpnTimestampUploadUseCase.class), null, null));
    }
}
