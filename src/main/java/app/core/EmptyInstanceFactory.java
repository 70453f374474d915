/*
 * Koin definition function that constructs a new instance of the holder class through its
 * no-argument constructor, so it needs nothing from the scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class EmptyInstanceFactory extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final EmptyInstanceFactory INSTANCE = new EmptyInstanceFactory();

    EmptyInstanceFactory() {
        // Arity 2 matches the scope and the parameters that Koin hands to invoke.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ObfuscatedKeyHolder();
    }
}
