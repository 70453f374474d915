package app.core;

import app.core.bek;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;
import app.core.j;

/**
 * Builds a PurchaseManager from three lookups on the erm receiver. The lookups run in the order of
 * the constructor arguments: InAppPurchaseRepository, FreaViewModel, then InstanceIdTask.
 */
final class ActionPurchaseManagerReader extends eez implements eeh {
    public static final ActionPurchaseManagerReader INSTANCE = new ActionPurchaseManagerReader();

    ActionPurchaseManagerReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm protoReader = (erm) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((bek.aux) parameters, "it");
        j.aux creationExtras = null;
        edt parametersFactory = null;
        // Both extra lookup arguments are null for every read.
        return new PurchaseManager((InAppPurchaseRepository) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseRepository.class), creationExtras, parametersFactory), (FreaViewModel) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(FreaViewModel.class), creationExtras, parametersFactory), (InstanceIdTask) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(InstanceIdTask.class), creationExtras, parametersFactory));
    }
}
