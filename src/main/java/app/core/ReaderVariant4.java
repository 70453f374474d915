/*
 * A two-argument factory that produces a ScanController3 holding the AntivirusScanner fetched from
 * the given Koin scope. TypeRegistrar binds it to the ScanController3 key.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant4 extends Lambda implements Function2 {
    public static final ReaderVariant4 INSTANCE = new ReaderVariant4();

    ReaderVariant4() {
        super(2);
    }

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Only the first argument is used, as a Scope; the lookup uses a null qualifier and no
        // parameters.
        return new ScanController3((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }
}
