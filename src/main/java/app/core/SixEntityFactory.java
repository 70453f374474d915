/*
 * Builds a HuaweiInstructionsRepository from six dependencies resolved unqualified in the Koin
 * scope, passing them in order and reading nothing from the definition parameters.
 */
package app.core;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SixEntityFactory extends eez implements eeh {
    public static final SixEntityFactory INSTANCE = new SixEntityFactory();

    SixEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Evaluation runs left to right, AnalyticsTracker first and HuaweiIntroTimeRecorder last.
        // If any of the six has no definition, Koin throws at that lookup. The cast in each slot
        // must match the constructor parameter at that position.
        return new HuaweiInstructionsRepository((AnalyticsTracker) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (Qualifier) null, (edt) null), (SettingsListAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsListAction.class), (Qualifier) null, (edt) null), (OnboardingFlowResolver) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (Qualifier) null, (edt) null), (UpstreamEventBuilder) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(UpstreamEventBuilder.class), (Qualifier) null, (edt) null), (SettingToggleAction) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingToggleAction.class), (Qualifier) null, (edt) null), (HuaweiIntroTimeRecorder) scope.get(efg.MediaBrowserCompat$CustomActionResultReceiver(HuaweiIntroTimeRecorder.class), (Qualifier) null, (edt) null));
    }
}
