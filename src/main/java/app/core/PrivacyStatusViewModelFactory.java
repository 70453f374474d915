/*
 * Supplies a new PrivacyStatusViewModel on each call, taking its ProvisioningViewModel from the
 * Koin scope passed as the receiver.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacyStatusViewModelFactory extends eez implements eeh {
    public static final PrivacyStatusViewModelFactory INSTANCE = new PrivacyStatusViewModelFactory();

    PrivacyStatusViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyStatusViewModel((ProvisioningViewModel) provisioningViewModel);
    }
}
