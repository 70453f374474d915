/*
 * Creates a PrivacySettingsHandler wired to the ProvisioningViewModel that the receiving Koin
 * scope resolves, returning a new handler on every call.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacySettingsHandlerFactory extends eez implements eeh {
    public static final PrivacySettingsHandlerFactory INSTANCE = new PrivacySettingsHandlerFactory();

    PrivacySettingsHandlerFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        // This cast is the only type check on the looked-up value; a definition of another type
        // fails here with ClassCastException.
        return new PrivacySettingsHandler((ProvisioningViewModel) provisioningViewModel);
    }
}
