/*
 * A two-argument factory that constructs a ScanInitTask from the AntivirusScanner resolved out of
 * the given Koin scope. TypeRegistrar registers it as a factory.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant9 extends Lambda implements Function2 {
    public static final ReaderVariant9 INSTANCE = new ReaderVariant9();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The scanner is fetched when this runs, not when the module is declared.
        return new ScanInitTask((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant9() {
        super(2);
    }
}
