/*
 * Builds a VpnErrorViewModel from four objects resolved through the receiving Koin scope: a
 * ProvisioningViewModel, a NavigateAction, a Notifications and an IntentRouter2. They are passed
 * to the constructor in that order.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class VpnErrorViewModelFactory extends eez implements eeh {
    public static final VpnErrorViewModelFactory INSTANCE = new VpnErrorViewModelFactory();

    VpnErrorViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        Object navigateAction = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), null, null);
        Object notifications = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Notifications.class), null, null);
        // The four lookups run in that same order, with the last one inline as an argument. Each
        // is unqualified, and the first type without a definition makes get throw, skipping the
        // remaining lookups.
        return new VpnErrorViewModel((ProvisioningViewModel) provisioningViewModel, (NavigateAction) navigateAction, (Notifications) notifications, (IntentRouter2) resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(IntentRouter2.class), null, null));
    }
}
