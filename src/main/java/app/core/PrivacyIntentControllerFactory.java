/*
 * Yields a PrivacyIntentController on each invocation, drawing its ProvisioningViewModel from the
 * Koin scope passed as the receiver.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacyIntentControllerFactory extends eez implements eeh {
    public static final PrivacyIntentControllerFactory INSTANCE = new PrivacyIntentControllerFactory();

    PrivacyIntentControllerFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // The checks run before the lookup, receiver first and then parameters.
        // DefinitionParameters is never consulted afterwards, so any values a caller supplies to
        // get are ignored.
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyIntentController((ProvisioningViewModel) provisioningViewModel);
    }
}
