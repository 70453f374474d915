package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a PrivacySettingsHandler from the resolver's ProvisioningViewModel. The shared INSTANCE
 * keeps no state.
 */
final class PrivacySettingsHandlerFactory extends eez implements eeh {
    public static final PrivacySettingsHandlerFactory INSTANCE = new PrivacySettingsHandlerFactory();

    PrivacySettingsHandlerFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The resolver is keyed by ProvisioningViewModel.class. A mismatched type fails at the
        // cast below.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacySettingsHandler((ProvisioningViewModel) provisioningViewModel);
    }
}
