/*
 * Builds a NavigateAction from the NavigationController found in the Koin scope passed as the
 * first argument. The single method casts its two arguments to Scope and DefinitionParameters,
 * passes each with its name to eex.IconCompatParcelizer, then resolves the controller and calls
 * the constructor.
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

final class ServiceFactory03 extends eez implements eeh {
    public static final ServiceFactory03 INSTANCE = new ServiceFactory03();

    ServiceFactory03() {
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
        // A null qualifier selects the unnamed NavigationController definition, and Koin's get
        // throws if none exists, so no NavigateAction is created.
        return new NavigateAction((NavigationController) receiver.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigationController.class), qualifier, parameters));
    }
}
