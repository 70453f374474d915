package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a PrivacyPolicyReader from the resolver's ProvisioningViewModel. The one INSTANCE is
 * reused for every call.
 */
final class PrivacyPolicyReaderFactory extends eez implements eeh {
    public static final PrivacyPolicyReaderFactory INSTANCE = new PrivacyPolicyReaderFactory();

    PrivacyPolicyReaderFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The cast below throws ClassCastException if the resolver returns another type for this
        // key.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyPolicyReader((ProvisioningViewModel) provisioningViewModel);
    }
}
