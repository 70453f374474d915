/*
 * A two-argument factory that wraps the scope's AntivirusScanner in a new ScanViewModel2. That
 * type is a separate Koin key from ScanViewModel, although both take the same single dependency.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant8 extends Lambda implements Function2 {
    public static final ReaderVariant8 INSTANCE = new ReaderVariant8();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Koin throws from get if the scanner cannot be resolved, so no ScanViewModel2 is created.
        return new ScanViewModel2((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant8() {
        super(2);
    }
}
