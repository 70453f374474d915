/*
 * Koin definition function that builds a new AntiVirusPermissionViewModel from three scope
 * lookups, in constructor order: ProtectionStateController, PermissionRequest and PermissionGate.
 * Each lookup uses no qualifier and no parameters, so if any of the three types has no binding,
 * the get call fails and no view model is made.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.eex;
import app.core.efg;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AntiVirusPermissionFactory extends Lambda implements Function2 {
    public static final AntiVirusPermissionFactory INSTANCE = new AntiVirusPermissionFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope protoReader = (Scope) obj;
        DefinitionParameters instructionCursorMapper = (DefinitionParameters) obj2;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer(instructionCursorMapper, "it");
        return new AntiVirusPermissionViewModel((ProtectionStateController) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectionStateController.class), null, null), (PermissionRequest) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRequest.class), null, null), (PermissionGate) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class), null, null));
    }

    AntiVirusPermissionFactory() {
        super(2);
    }
}
