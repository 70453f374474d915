package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class QuadReadWrapperB extends Lambda implements Function2<ProtoReader, InstructionCursorMapper, Object> {
    public static final QuadReadWrapperB INSTANCE = new QuadReadWrapperB();

    QuadReadWrapperB() {
        super(2);
    }

    @Override
    public final Object invoke(ProtoReader $receiver, InstructionCursorMapper it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reads AppSettingWriter, NavigateAction, AppSettingsToggle and AnalyticsTracker in that
        // order. AppSettingWriter is the type SingleReadWrapperK builds, and an exception in any
        // read aborts construction.
        return new UnlockPrivacyProtectionAction((AppSettingWriter) $receiver.read(Reflection.getOrCreateKotlinClass(AppSettingWriter.class), null, null), (NavigateAction) $receiver.read(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null), (AppSettingsToggle) $receiver.read(Reflection.getOrCreateKotlinClass(AppSettingsToggle.class), null, null), (AnalyticsTracker) $receiver.read(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
