package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class QuadReadWrapperA extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final QuadReadWrapperA INSTANCE = new QuadReadWrapperA();

    QuadReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Four reads run left to right: SplitInstallViewModel, AvenueSublicenseController,
        // VpnFeatureViewModel, then Frea. An exception in any read skips the remaining reads, and
        // no VpnPurchaseViewModel is built.
        return new VpnPurchaseViewModel((SplitInstallViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(SplitInstallViewModel.class), null, null), (AvenueSublicenseController) $receiver.read(Reflection.getOrCreateKotlinClass(AvenueSublicenseController.class), null, null), (VpnFeatureViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(VpnFeatureViewModel.class), null, null), (Frea) $receiver.read(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
