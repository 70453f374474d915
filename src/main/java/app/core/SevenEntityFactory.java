/*
 * Builds an XiaomiInstructionsViewModel from seven dependencies, one unqualified scope lookup per
 * constructor parameter, ignoring the definition parameters. These include the
 * OnboardingFlowResolver and NavigateAction that HomeViewModel's factory also requests, so both
 * view models share them whenever those types are registered as singles.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SevenEntityFactory extends eez implements eeh {
    public static final SevenEntityFactory INSTANCE = new SevenEntityFactory();

    SevenEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Lookups run left to right from AnalyticsTracker to
        // ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase. A type with no definition stops
        // construction with a Koin exception at that point.
        return new XiaomiInstructionsViewModel((AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null, (edt) null), (OpenLinkUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (Qualifier) null, (edt) null), (SettingsFlagAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsFlagAction.class), (Qualifier) null, (edt) null), (SplitInfoProvider) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SplitInfoProvider.class), (Qualifier) null, (edt) null), (OnboardingFlowResolver) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (Qualifier) null, (edt) null), (NavigateAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), (Qualifier) null, (edt) null), (ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.class), (Qualifier) null, (edt) null));
    }
}
