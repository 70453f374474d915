package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a PrivacyFilter from the resolver's ProvisioningViewModel. The shared INSTANCE keeps no
 * state.
 */
final class PrivacyFilterFactory extends eez implements eeh {
    public static final PrivacyFilterFactory INSTANCE = new PrivacyFilterFactory();

    PrivacyFilterFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The cast below throws ClassCastException if the resolver returns another type.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyFilter((ProvisioningViewModel) provisioningViewModel);
    }
}
