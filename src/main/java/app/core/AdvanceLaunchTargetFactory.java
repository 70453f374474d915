/*
 * Builds an AdvanceLaunchTargetViewModel for a Koin definition, taking its one dependency, an
 * OnboardingFlowResolver, from the requesting scope.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AdvanceLaunchTargetFactory extends eez implements eeh {
    public static final AdvanceLaunchTargetFactory INSTANCE = new AdvanceLaunchTargetFactory();

    AdvanceLaunchTargetFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // A null qualifier resolves the unqualified OnboardingFlowResolver definition, and Koin
        // throws if none is declared. Nothing is read from the definition parameters.
        return new AdvanceLaunchTargetViewModel((OnboardingFlowResolver) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (Qualifier) null, (edt) null));
    }
}
