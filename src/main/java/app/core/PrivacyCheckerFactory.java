/*
 * Turns a Koin scope into a PrivacyChecker by resolving its single ProvisioningViewModel
 * dependency.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacyCheckerFactory extends eez implements eeh {
    public static final PrivacyCheckerFactory INSTANCE = new PrivacyCheckerFactory();

    PrivacyCheckerFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The lookup passes null for both qualifier and parameters, so only the unqualified
        // ProvisioningViewModel definition is considered; a missing definition makes get throw.
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new PrivacyChecker((ProvisioningViewModel) provisioningViewModel);
    }
}
