/*
 * Returns a new TokenRefresher on each call, built around the ProvisioningViewModel that the
 * receiving Koin scope resolves.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class TokenRefresherFactory extends eez implements eeh {
    public static final TokenRefresherFactory INSTANCE = new TokenRefresherFactory();

    TokenRefresherFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        // The parameters are cast and checked but never read, so values supplied through get have
        // no effect on the TokenRefresher.
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        // This cast fails with ClassCastException if the definition yields another type.
        return new TokenRefresher((ProvisioningViewModel) provisioningViewModel);
    }
}
