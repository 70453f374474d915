/*
 * A two-argument factory that creates a ScanController2 around the AntivirusScanner resolved from
 * the given Koin scope. TypeRegistrar registers it under the Factory kind.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant2 extends Lambda implements Function2 {
    public static final ReaderVariant2 INSTANCE = new ReaderVariant2();

    ReaderVariant2() {
        super(2);
    }

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // The lookup uses no qualifier, so it finds only the unqualified scanner definition and
        // throws if that is missing.
        return new ScanController2((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }
}
