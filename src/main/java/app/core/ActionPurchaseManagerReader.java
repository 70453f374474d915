/*
 * Koin definition function for PurchaseManager. ActionSchemaPurchases binds this type, alone among
 * its purchase types, as Kind.Single, so the method normally runs once per container and its
 * result serves all later requests.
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

final class ActionPurchaseManagerReader extends eez implements eeh {
    public static final ActionPurchaseManagerReader INSTANCE = new ActionPurchaseManagerReader();

    ActionPurchaseManagerReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope protoReader = (Scope) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((DefinitionParameters) parameters, "it");
        Qualifier creationExtras = null;
        edt parametersFactory = null;
        // Resolves three dependencies in argument order: InAppPurchaseRepository, FreaViewModel,
        // then InstanceIdTask, each unnamed and without parameters. If any lookup throws, the
        // earlier lookups have already run, but no PurchaseManager is constructed and the
        // exception propagates to whoever requested the manager.
        return new PurchaseManager((InAppPurchaseRepository) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseRepository.class), creationExtras, parametersFactory), (FreaViewModel) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), creationExtras, parametersFactory), (InstanceIdTask) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, parametersFactory));
    }
}
