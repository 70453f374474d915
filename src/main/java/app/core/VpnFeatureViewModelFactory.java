/*
 * Creates a VpnFeatureViewModel whose three dependencies, a ProvisioningViewModel, an
 * AnalyticsTracker and an AccountInfoAction, are each fetched by type from the receiving Koin
 * scope.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class VpnFeatureViewModelFactory extends eez implements eeh {
    public static final VpnFeatureViewModelFactory INSTANCE = new VpnFeatureViewModelFactory();

    VpnFeatureViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        Object analyticsTracker = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null);
        // The lookups happen in constructor order, with AccountInfoAction last and inline. Each
        // cast checks the resolved object's type and throws ClassCastException on a mismatch.
        return new VpnFeatureViewModel((ProvisioningViewModel) provisioningViewModel, (AnalyticsTracker) analyticsTracker, (AccountInfoAction) resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), null, null));
    }
}
