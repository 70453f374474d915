package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SingleReadWrapperF extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final SingleReadWrapperF INSTANCE = new SingleReadWrapperF();

    SingleReadWrapperF() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Builds SubUserChecker2 from AccountInfoAction. The mapper argument is checked for null
        // and then ignored, so any non-null value works.
        return new SubUserChecker2((AccountInfoAction) $receiver.read(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null));
    }
}
