package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a PrivacyConsentGate around the ProvisioningViewModel held by the resolver. It is
 * stateless, so one INSTANCE serves every call.
 */
final class PrivacyConsentGateFactory extends eez implements eeh {
    public static final PrivacyConsentGateFactory INSTANCE = new PrivacyConsentGateFactory();

    PrivacyConsentGateFactory() {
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
        return new PrivacyConsentGate((ProvisioningViewModel) provisioningViewModel);
    }
}
