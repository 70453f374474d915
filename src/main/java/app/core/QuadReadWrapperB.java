/*
 * Koin definition that builds an UnlockPrivacyProtectionAction from an AppSettingWriter, a
 * NavigateAction, an AppSettingsToggle and an AnalyticsTracker resolved in the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class QuadReadWrapperB extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final QuadReadWrapperB INSTANCE = new QuadReadWrapperB();

    QuadReadWrapperB() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        // Null checks come before the four lookups, so a null argument never starts a partial
        // resolution.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AppSettingWriter is the type SingleReadWrapperK builds from a SettingsStore; the lookups
        // run in argument order, and a failure in any one aborts construction.
        return new UnlockPrivacyProtectionAction((AppSettingWriter) $receiver.get(Reflection.getOrCreateKotlinClass(AppSettingWriter.class), null, null), (NavigateAction) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null), (AppSettingsToggle) $receiver.get(Reflection.getOrCreateKotlinClass(AppSettingsToggle.class), null, null), (AnalyticsTracker) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
