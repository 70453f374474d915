/*
 * Produces an IgnoreBatteryOptimizationsUseCase backed by the PreferenceReader taken from the Koin
 * scope passed as the first argument.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import app.core.edt;
import app.core.eeh;
import app.core.eex;
import app.core.eez;
import app.core.efg;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class ServiceFactory32 extends eez implements eeh {
    public static final ServiceFactory32 INSTANCE = new ServiceFactory32();

    ServiceFactory32() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        // A first argument that is not a Scope throws ClassCastException here, before
        // eex.IconCompatParcelizer is called.
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        edt parameters = null;
        // The result of get is cast to the same class it was requested for. A missing
        // PreferenceReader definition makes get throw before the constructor is reached.
        return new IgnoreBatteryOptimizationsUseCase((PreferenceReader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), qualifier, parameters));
    }
}
