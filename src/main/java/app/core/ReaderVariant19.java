/*
 * A two-argument factory that resolves AntivirusScanner from the given Koin scope and passes it to
 * a new ScanRequest. TypeRegistrar uses it as the ScanRequest definition.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant19 extends Lambda implements Function2 {
    public static final ReaderVariant19 INSTANCE = new ReaderVariant19();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The scanner lookup happens on every call, so each ScanRequest gets whatever instance the
        // scanner definition supplies at that moment.
        return new ScanRequest((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant19() {
        super(2);
    }
}
