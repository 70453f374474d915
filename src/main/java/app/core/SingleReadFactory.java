/*
 * Builds an OpenAccessibilityViewModel from one ActivityKeyHandler in the Koin scope.
 * AppDefinitionsRegistrar registers this object as that view model's Factory.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SingleReadFactory extends eez implements eeh {
    public static final SingleReadFactory INSTANCE = new SingleReadFactory();

    SingleReadFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // The handler comes from an unqualified lookup, so it is whatever the default
        // ActivityKeyHandler definition returns, shared or new according to that definition's
        // kind.
        return new OpenAccessibilityViewModel((ActivityKeyHandler) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ActivityKeyHandler.class), (Qualifier) null, (edt) null));
    }
}
