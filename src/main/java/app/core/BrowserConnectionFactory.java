package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the BrowserConnection registered under the ScanCallbacks key.
 */
final class BrowserConnectionFactory extends Lambda implements Function2 {
    public static final BrowserConnectionFactory INSTANCE = new BrowserConnectionFactory();

    @Override
    public final Object invoke(final Object receiver, final Object argument) {
        final Scope protoReader = (Scope)receiver;
        final DefinitionParameters instructionCursorMapper = (DefinitionParameters)argument;
        Intrinsics.IconCompatParcelizer(protoReader, "$receiver");
        Intrinsics.IconCompatParcelizer(instructionCursorMapper, "it");
        return new BrowserConnection();
    }

    BrowserConnectionFactory() {
        super(2);
    }
}
