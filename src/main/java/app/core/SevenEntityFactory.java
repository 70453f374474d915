package app.core;

/**
 * Creates an XiaomiInstructionsViewModel from seven lookups in constructor order.
 */
final class SevenEntityFactory extends eez implements eeh {
    public static final SevenEntityFactory INSTANCE = new SevenEntityFactory();

    SevenEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Other factories here also read AnalyticsTracker, OpenLinkUseCase, OnboardingFlowResolver
        // and NavigateAction. Each type needs a binding reachable from this scope.
        return new XiaomiInstructionsViewModel((AnalyticsTracker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (j.aux) null, (edt) null), (OpenLinkUseCase) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkUseCase.class), (j.aux) null, (edt) null), (SettingsFlagAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsFlagAction.class), (j.aux) null, (edt) null), (SplitInfoProvider) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SplitInfoProvider.class), (j.aux) null, (edt) null), (OnboardingFlowResolver) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (j.aux) null, (edt) null), (NavigateAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(NavigateAction.class), (j.aux) null, (edt) null), (SettingsProvider) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsProvider.class), (j.aux) null, (edt) null));
    }
}
