/*
 * Koin definition that builds a SubUserChecker2 from an AccountInfoAction resolved in the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperF extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperF INSTANCE = new SingleReadWrapperF();

    SingleReadWrapperF() {
        // Arity 2: receiver scope plus definition parameters.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // TripleReadWrapperA resolves AccountInfoAction too, so both objects look up the same
        // registered type.
        return new SubUserChecker2((AccountInfoAction) $receiver.get(Reflection.getOrCreateKotlinClass(AccountInfoAction.class), null, null));
    }
}
