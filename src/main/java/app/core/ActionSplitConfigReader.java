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
 * Two-argument reader (super(2)) that builds a SplitConfigLoader from one InAppPurchaseRepository
 * lookup on the erm receiver. The bek.aux argument is only passed to the check.
 */
final class ActionSplitConfigReader extends eez implements eeh {
    public static final ActionSplitConfigReader INSTANCE = new ActionSplitConfigReader();

    ActionSplitConfigReader() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm protoReader = (erm) receiver;
        eex.IconCompatParcelizer(protoReader, "$receiver");
        eex.IconCompatParcelizer((bek.aux) parameters, "it");
        j.aux creationExtras = null;
        edt parametersFactory = null;
        return new SplitConfigLoader((InAppPurchaseRepository) protoReader.read(efg.MediaBrowserCompat$CustomActionResultReceiver(InAppPurchaseRepository.class), creationExtras, parametersFactory));
    }
}
