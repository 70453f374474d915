/*
 * A two-argument factory that builds a ScanDateProvider from the AntivirusScanner held by the Koin
 * scope passed in. TypeRegistrar binds it to the ScanDateProvider key.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant20 extends Lambda implements Function2 {
    public static final ReaderVariant20 INSTANCE = new ReaderVariant20();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The scope is resolved at call time, so the scanner does not need to exist when the
        // module is declared.
        return new ScanDateProvider((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant20() {
        super(2);
    }
}
