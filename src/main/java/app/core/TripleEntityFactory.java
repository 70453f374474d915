/*
 * Builds a TrustedWifiPermissionViewModel from a PermissionCheckAction, an AnalyticsTracker and a
 * PermissionGate resolved in the Koin scope. AppDefinitionsRegistrar registers this object as the
 * Factory for that view model, so each request repeats the three lookups.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class TripleEntityFactory extends eez implements eeh {
    public static final TripleEntityFactory INSTANCE = new TripleEntityFactory();

    TripleEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // MultiEntityFactory also takes PermissionGate and AnalyticsTracker, so both view models
        // receive the same instances whenever those types are defined as singles.
        return new TrustedWifiPermissionViewModel((PermissionCheckAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionCheckAction.class), (Qualifier) null, (edt) null), (AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null, (edt) null), (PermissionGate) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(PermissionGate.class), (Qualifier) null, (edt) null));
    }
}
