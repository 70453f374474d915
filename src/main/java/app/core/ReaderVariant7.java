/*
 * A two-argument factory that builds a ScanToggleUseCase from the unqualified AntivirusScanner in
 * the Koin scope it receives. TypeRegistrar declares it for ScanToggleUseCase.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant7 extends Lambda implements Function2 {
    public static final ReaderVariant7 INSTANCE = new ReaderVariant7();

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // A first argument that is not a Scope makes the cast throw before the use case is built.
        return new ScanToggleUseCase((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }

    ReaderVariant7() {
        super(2);
    }
}
