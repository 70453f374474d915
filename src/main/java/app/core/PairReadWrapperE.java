/*
 * Koin definition that builds a PrivacyUnlockedDialogHandler from a ContextChecker and a
 * NavigateAction resolved in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PairReadWrapperE extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final PairReadWrapperE INSTANCE = new PairReadWrapperE();

    PairReadWrapperE() {
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ContextChecker is the type SingleReadWrapperL constructs from a SettingsStore, so this
        // lookup can reach that store first; both lookups are unqualified.
        return new PrivacyUnlockedDialogHandler((ContextChecker) $receiver.get(Reflection.getOrCreateKotlinClass(ContextChecker.class), null, null), (NavigateAction) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateAction.class), null, null));
    }
}
