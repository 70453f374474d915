/*
 * A two-argument factory that constructs an AntiVirusTask from the AntivirusScanner it resolves
 * out of the supplied Koin scope. It is the first definition TypeRegistrar declares.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ReaderVariant3 extends Lambda implements Function2 {
    public static final ReaderVariant3 INSTANCE = new ReaderVariant3();

    ReaderVariant3() {
        super(2);
    }

    @Override
    public final Object invoke(Object protoReader, Object instructionCursorMapper) {
        // Because the kind is Factory, each resolution runs this body again and returns a distinct
        // AntiVirusTask.
        return new AntiVirusTask((AntivirusScanner) ((Scope) protoReader).get(efg.MediaBrowserCompat$CustomActionResultReceiver(AntivirusScanner.class), (Qualifier) null, (Function0) null));
    }
}
