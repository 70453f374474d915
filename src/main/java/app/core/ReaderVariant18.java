/*
 * A two-argument factory that reads the unqualified AntivirusScanner from the Koin scope it
 * receives and wraps it in a new ScanHistoryRequest. TypeRegistrar registers it for that type.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant18 extends Lambda implements Function2 {
    public static final ReaderVariant18 INSTANCE = new ReaderVariant18();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The first argument must be a Scope; any other object makes the cast throw before a
        // request is built.
        return new ScanHistoryRequest((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant18() {
        super(2);
    }
}
