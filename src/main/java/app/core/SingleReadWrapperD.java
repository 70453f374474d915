/*
 * Koin definition that builds a LicenseChecker from the Frea found in the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SingleReadWrapperD extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final SingleReadWrapperD INSTANCE = new SingleReadWrapperD();

    SingleReadWrapperD() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final Object invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is unqualified, and Frea is also one of QuadReadWrapperA's four lookups; Koin
        // throws if it is not registered.
        return new LicenseChecker((Frea) $receiver.get(Reflection.getOrCreateKotlinClass(Frea.class), null, null));
    }
}
