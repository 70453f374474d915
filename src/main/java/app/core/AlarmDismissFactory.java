/*
 * Koin definition function that creates a new AlarmDismissViewModel each time it is invoked. It
 * resolves a PackageScanner and a SyncTrigger from the calling scope, and AlarmDismissRegistrar
 * installs INSTANCE as the factory for that view model.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AlarmDismissFactory extends Lambda implements Function2 {
    /**
     * Single shared instance with no state, so one object can serve every request the registrar
     * routes here.
     */
    public static final AlarmDismissFactory INSTANCE = new AlarmDismissFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        return new AlarmDismissViewModel((PackageScanner) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PackageScanner.class), null, null), (SyncTrigger) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SyncTrigger.class), null, null));
    }

    AlarmDismissFactory() {
        super(2);
    }
}
