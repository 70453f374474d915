/*
 * Creates the NavigationController that ContextServiceRegistrar holds as a single, building a
 * NavigationController2 from a Context and an OpenLinkUseCase taken from the Koin scope.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import android.content.Context;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ContextWrapperFactory extends eez implements eeh {
    public static final ContextWrapperFactory INSTANCE = new ContextWrapperFactory();

    ContextWrapperFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Because of the cast to NavigationController, lookups keyed on that type receive this
        // NavigationController2. The Context is whatever the scope has bound to Context.
        return (NavigationController) new NavigationController2((Context) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(Context.class), (Qualifier) null, (edt) null), (OpenLinkUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (Qualifier) null, (edt) null));
    }
}
