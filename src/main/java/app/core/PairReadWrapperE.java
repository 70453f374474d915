package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PairReadWrapperE extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final PairReadWrapperE INSTANCE = new PairReadWrapperE();

    PairReadWrapperE() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ContextChecker is read before NavigateAction. ContextChecker is the type
        // SingleReadWrapperL builds from SettingsStore, so this first read may trigger further
        // reads.
        return new PrivacyUnlockedDialogHandler((ContextChecker) $receiver.read(Reflection.getOrCreateKotlinClass(ContextChecker.class), null, null), (NavigateAction) $receiver.read(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null));
    }
}
