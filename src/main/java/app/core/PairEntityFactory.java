/*
 * Builds a ProtectedModeInstructionsViewModel from a ComplianceStatusUseCase and a
 * LaunchTargetAdvancer, both resolved unqualified from the Koin scope.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class PairEntityFactory extends eez implements eeh {
    public static final PairEntityFactory INSTANCE = new PairEntityFactory();

    PairEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // ComplianceStatusUseCase is fetched before LaunchTargetAdvancer. If either has no
        // definition, Koin throws and nothing is constructed.
        return new ProtectedModeInstructionsViewModel((ComplianceStatusUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ComplianceStatusUseCase.class), (Qualifier) null, (edt) null), (LaunchTargetAdvancer) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LaunchTargetAdvancer.class), (Qualifier) null, (edt) null));
    }
}
