package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a VpnErrorViewModel from four resolver lookups: ProvisioningViewModel, NavigateAction,
 * Notifications and IntentRouter2.
 */
final class VpnErrorViewModelFactory extends eez implements eeh {
    public static final VpnErrorViewModelFactory INSTANCE = new VpnErrorViewModelFactory();

    VpnErrorViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The four lookups run in this order. IntentRouter2 is resolved last, inside the argument
        // list, so reordering the constructor parameters changes which type each cast expects.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        Object navigateAction = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null);
        Object notifications = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), null, null);
        return new VpnErrorViewModel((ProvisioningViewModel) provisioningViewModel, (NavigateAction) navigateAction, (Notifications) notifications, (IntentRouter2) resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), null, null));
    }
}
