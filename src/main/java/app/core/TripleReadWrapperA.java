package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class TripleReadWrapperA extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final TripleReadWrapperA INSTANCE = new TripleReadWrapperA();

    TripleReadWrapperA() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads CosmosClient, AccountInfoAction and Clock in that order. Because Clock comes from
        // the reader, a different Clock can be supplied without changing this factory.
        return new VpnTimestampUploadUseCase((CosmosClient) $receiver.read(Reflection.getOrCreateKotlinClass(CosmosClient.class), null, null), (AccountInfoAction) $receiver.read(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null), (Clock) $receiver.read(Reflection.getOrCreateKotlinClass(Clock.class), null, null));
    }
}
