/*
 * Provides a PrivacyConsentGate built around the ProvisioningViewModel that the receiving Koin
 * scope resolves; the second argument is only validated.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacyConsentGateFactory extends eez implements eeh {
    public static final PrivacyConsentGateFactory INSTANCE = new PrivacyConsentGateFactory();

    PrivacyConsentGateFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        // A new PrivacyConsentGate is created on each call, and nothing here caches it.
        return new PrivacyConsentGate((ProvisioningViewModel) provisioningViewModel);
    }
}
