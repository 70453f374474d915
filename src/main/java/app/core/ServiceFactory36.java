/*
 * Builds an EventLoader from the PreferenceReader found in the Koin scope passed as the first
 * argument.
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

final class ServiceFactory36 extends eez implements eeh {
    public static final ServiceFactory36 INSTANCE = new ServiceFactory36();

    ServiceFactory36() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Neither a name nor parameters narrow the lookup, so the default PreferenceReader
        // definition is the one used.
        Qualifier qualifier = null;
        edt parameters = null;
        // Each call builds a new EventLoader; if get finds no PreferenceReader it throws, and
        // nothing is created.
        return new EventLoader((PreferenceReader) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PreferenceReader.class), qualifier, parameters));
    }
}
