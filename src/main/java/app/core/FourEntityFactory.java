/*
 * Builds a ChromeLiteModeInstructionsViewModel from four dependencies resolved in the Koin scope,
 * without reading the definition parameters.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class FourEntityFactory extends eez implements eeh {
    public static final FourEntityFactory INSTANCE = new FourEntityFactory();

    FourEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // LauncherTask is looked up first and held in a local, so it is resolved before
        // HolderStateAlt even though it is the second constructor argument. If its definition is
        // missing, Koin throws before any other lookup runs.
        LauncherTask launcherTask = (LauncherTask) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(LauncherTask.class), (Qualifier) null, (edt) null);
        return new ChromeLiteModeInstructionsViewModel((HolderStateAlt) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(HolderStateAlt.class), (Qualifier) null, (edt) null), launcherTask, (OnboardingFlowResolver) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (Qualifier) null, (edt) null), (AccountInfoAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AccountInfoAction.class), (Qualifier) null, (edt) null));
    }
}
