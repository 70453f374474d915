/*
 * Koin definition that builds a ContextChecker from the scope's SettingsStore.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperL extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperL INSTANCE = new SingleReadWrapperL();

    SingleReadWrapperL() {
        // Arity 2: receiver scope plus definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // PairReadWrapperE looks up this ContextChecker type; the store comes from one unqualified
        // lookup, and a wrong type fails the cast.
        return new ContextChecker((SettingsStore) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null));
    }
}
