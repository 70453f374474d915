/*
 * Builds an ObservePrivacyStatisticsUseCase for a Koin scope, resolving the ProvisioningViewModel
 * it depends on and returning a new use case on each call.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class ObservePrivacyStatisticsUseCaseFactory extends eez implements eeh {
    public static final ObservePrivacyStatisticsUseCaseFactory INSTANCE = new ObservePrivacyStatisticsUseCaseFactory();

    ObservePrivacyStatisticsUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new ObservePrivacyStatisticsUseCase((ProvisioningViewModel) provisioningViewModel);
    }
}
