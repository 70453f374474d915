/*
 * Builds a PrivacyStateRecorder from two objects resolved through the receiving Koin scope: a
 * ProvisioningViewModel and a VpnTimestampUploadUseCase.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class PrivacyStateRecorderFactory extends eez implements eeh {
    public static final PrivacyStateRecorderFactory INSTANCE = new PrivacyStateRecorderFactory();

    PrivacyStateRecorderFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        // The view model is resolved first and the upload use case second, inline as an argument.
        // A missing ProvisioningViewModel definition therefore throws before the second lookup is
        // tried.
        return new PrivacyStateRecorder((ProvisioningViewModel) provisioningViewModel, (VpnTimestampUploadUseCase) resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnTimestampUploadUseCase.class), null, null));
    }
}
