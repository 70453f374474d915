/*
 * Koin factory for the ServiceMarker binding; it reads neither the Scope nor the parameters and
 * returns a new GroupItems, which Kind.Single then keeps as the one shared instance.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class HttpClientFactory extends Lambda implements Function2 {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        // No other binding is resolved, so this definition cannot fail for lack of a dependency.
        return new GroupItems();
    }

    HttpClientFactory() {
        super(2);
    }
}
