/*
 * A two-argument factory that wraps the scope's unqualified AntivirusScanner in a new
 * ScanStateRequest. TypeRegistrar registers it as a factory for that type.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant25 extends Lambda implements Function2 {
    public static final ReaderVariant25 INSTANCE = new ReaderVariant25();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // If no AntivirusScanner definition can be found, Koin's get throws and no
        // ScanStateRequest is returned.
        return new ScanStateRequest((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant25() {
        super(2);
    }
}
