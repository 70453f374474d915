/*
 * A two-argument factory that creates a ScanViewModel around the AntivirusScanner obtained from
 * the passed Koin scope. TypeRegistrar registers it under the Factory kind.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant6 extends Lambda implements Function2 {
    public static final ReaderVariant6 INSTANCE = new ReaderVariant6();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The lookup runs on every call, so every new view model gets a scanner resolved at the
        // moment of its own creation.
        return new ScanViewModel((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant6() {
        super(2);
    }
}
