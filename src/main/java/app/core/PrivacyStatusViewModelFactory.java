package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a PrivacyStatusViewModel from the resolver's ProvisioningViewModel. The single INSTANCE
 * is shared across calls.
 */
final class PrivacyStatusViewModelFactory extends eez implements eeh {
    public static final PrivacyStatusViewModelFactory INSTANCE = new PrivacyStatusViewModelFactory();

    PrivacyStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The resolver's key for this lookup is ProvisioningViewModel.class. A different
        // registered type fails at the cast below.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyStatusViewModel((ProvisioningViewModel) provisioningViewModel);
    }
}
