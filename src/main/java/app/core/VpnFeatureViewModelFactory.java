package app.core;

import app.core.bek;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import app.core.erm;

/**
 * Builds a VpnFeatureViewModel from three resolver lookups: ProvisioningViewModel,
 * AnalyticsTracker and AccountInfoAction.
 */
final class VpnFeatureViewModelFactory extends eez implements eeh {
    public static final VpnFeatureViewModelFactory INSTANCE = new VpnFeatureViewModelFactory();

    VpnFeatureViewModelFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        erm resolver = (erm) receiver;
        bek.aux parameters = (bek.aux) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        // The lookups run in constructor-parameter order. AccountInfoAction is resolved last,
        // inside the argument list, and any wrong type fails at its cast.
        Object provisioningViewModel = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        Object analyticsTracker = resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), null, null);
        return new VpnFeatureViewModel((ProvisioningViewModel) provisioningViewModel, (AnalyticsTracker) analyticsTracker, (AccountInfoAction) resolver.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), null, null));
    }
}
