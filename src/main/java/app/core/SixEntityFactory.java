package app.core;

/**
 * Creates a HuaweiInstructionsRepository. As in every factory here, the parameters object is cast
 * to HuaweiInstructionsRepository.aux, which is nested in the same class this factory builds.
 */
final class SixEntityFactory extends eez implements eeh {
    public static final SixEntityFactory INSTANCE = new SixEntityFactory();

    SixEntityFactory() {
        super(2);
    }

    @Override
    public final Object RemoteActionCompatParcelizer(Object receiver, Object parameters) {
        erm scope = (erm) receiver;
        HuaweiInstructionsRepository.aux it = (HuaweiInstructionsRepository.aux) parameters;
        eex.IconCompatParcelizer(scope, "$receiver");
        eex.IconCompatParcelizer(it, "it");
        // Six lookups in constructor order. AnalyticsTracker and OnboardingFlowResolver are shared
        // with other factories here.
        return new HuaweiInstructionsRepository((AnalyticsTracker) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(AnalyticsTracker.class), (j.aux) null, (edt) null), (SettingsListAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingsListAction.class), (j.aux) null, (edt) null), (OnboardingFlowResolver) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(OnboardingFlowResolver.class), (j.aux) null, (edt) null), (UpstreamEventBuilder) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(UpstreamEventBuilder.class), (j.aux) null, (edt) null), (SettingToggleAction) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(SettingToggleAction.class), (j.aux) null, (edt) null), (HuaweiIntroTimeRecorder) scope.read(efg.MediaBrowserCompat$CustomActionResultReceiver(HuaweiIntroTimeRecorder.class), (j.aux) null, (edt) null));
    }
}
