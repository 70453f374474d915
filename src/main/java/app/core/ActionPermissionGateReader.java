/*
 * Koin factory function for PermissionGate, installed by ActionSchemaPermissions as the last of
 * its fifteen definitions. Each call receives the requesting Scope and returns a fresh gate.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ActionPermissionGateReader extends eez implements eeh {
    public static final ActionPermissionGateReader INSTANCE = new ActionPermissionGateReader();

    ActionPermissionGateReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope protoReader = (Scope) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((DefinitionParameters) parameters, "it");
        Qualifier creationExtras = null;
        edt parametersFactory = null;
        // Resolves the unnamed PermissionRepository2 binding with no parameters. Koin performs the
        // lookup at call time, so that type only has to be declared by the time a PermissionGate
        // is first requested.
        return new PermissionGate((PermissionRepository2) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionRepository2.class), creationExtras, parametersFactory));
    }
}
