/*
 * Constructs an ErrorLoggingController from the Koin scope it is handed, looking up one
 * ProvisioningViewModel and passing it to the constructor.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;

final class ErrorLoggingControllerFactory extends eez implements eeh {
    /**
     * This is the single shared instance; the class declares no other fields, so the same object
     * is reused for every lookup.
     */
    public static final ErrorLoggingControllerFactory INSTANCE = new ErrorLoggingControllerFactory();

    ErrorLoggingControllerFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object argument) {
        Scope resolver = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        eex.IconCompatParcelizer(resolver, "$receiver");
        eex.IconCompatParcelizer(parameters, "it");
        Object provisioningViewModel = resolver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ProvisioningViewModel.class), null, null);
        return new ErrorLoggingController((ProvisioningViewModel) provisioningViewModel);
    }
}
