package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PairReadWrapperD extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final PairReadWrapperD INSTANCE = new PairReadWrapperD();

    PairReadWrapperD() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TrustedWifiStatusViewModel((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (ObfuscatedKeyHolder) $receiver.read(Reflection.getOrCreateKotlinClass(ObfuscatedKeyHolder.class), null, null));
    }
}
