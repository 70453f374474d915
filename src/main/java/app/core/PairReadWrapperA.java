package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PairReadWrapperA extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final PairReadWrapperA INSTANCE = new PairReadWrapperA();

    PairReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads ProvisioningViewModel first, then PreferenceReader, because Java evaluates
        // arguments left to right. A read that yields another type fails the cast with
        // ClassCastException.
        return new PrivacyAvailabilityViewModel((ProvisioningViewModel) $receiver.read(Reflection.getOrCreateKotlinClass(ProvisioningViewModel.class), null, null), (PreferenceReader) $receiver.read(Reflection.getOrCreateKotlinClass(PreferenceReader.class), null, null));
    }
}
