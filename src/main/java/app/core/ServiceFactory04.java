/*
 * Creates an AppInitViewModel from four services looked up in the Koin scope passed as the first
 * argument. The second argument is cast to DefinitionParameters and, like the scope, passed with
 * its name to eex.IconCompatParcelizer before any lookup runs.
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

final class ServiceFactory04 extends eez implements eeh {
    public static final ServiceFactory04 INSTANCE = new ServiceFactory04();

    ServiceFactory04() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object first, Object second) {
        Scope receiver = (Scope) first;
        DefinitionParameters it = (DefinitionParameters) second;
        eex.IconCompatParcelizer(receiver, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        Qualifier qualifier = null;
        edt parameters = null;
        // Java evaluates arguments left to right, so InitStateSource, AppDataResetter,
        // ConsentController and BackgroundRestrictionGuard are requested in that order. If one has
        // no definition, get throws and the later ones are never requested.
        return new AppInitViewModel((InitStateSource) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(InitStateSource.class), qualifier, parameters), (AppDataResetter) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AppDataResetter.class), qualifier, parameters), (ConsentController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ConsentController.class), qualifier, parameters), (BackgroundRestrictionGuard) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(BackgroundRestrictionGuard.class), qualifier, parameters));
    }
}
