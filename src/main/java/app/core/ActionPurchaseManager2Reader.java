/*
 * Koin factory function that builds a PurchaseManager2. ActionSchemaPurchases registers it with
 * Kind.Factory, unlike PurchaseManager, which it binds as a single instance.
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

final class ActionPurchaseManager2Reader extends eez implements eeh {
    public static final ActionPurchaseManager2Reader INSTANCE = new ActionPurchaseManager2Reader();

    ActionPurchaseManager2Reader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope protoReader = (Scope) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((DefinitionParameters) parameters, "it");
        Qualifier creationExtras = null;
        edt parametersFactory = null;
        // Pulls InAppPurchaseRepository from the scope by type alone, with no qualifier or
        // parameters. The lookup therefore matches only a declaration made without a name.
        return new PurchaseManager2((InAppPurchaseRepository) protoReader.get(efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseRepository.class), creationExtras, parametersFactory));
    }
}
