package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The use case that finishes the corporate safe login (Koin definition FinishSafeLoginUseCaseDefinition).
 * SafeLoginViewModel holds it; nothing calls a member of it yet, so it only keeps its dependencies.
 */
public final class FinishSafeLoginUseCase {
    private final ServiceStateHolder provisioning;
    private final AppRepository appRepository;
    private final SettingsStore appSettings;
    private final AnalyticsTracker tracking;
    private final ProvisioningViewModel privacy;
    private final AppControl appControl;
    private final Frea frea;
    private final CosmosClient cosmos;
    private final PrivacyOnboardingFlow privacyOnboardingFlow;
    private final TimerSource timerSource;
    private final SettingsCacheAction settingsCacheAction;
    private final DeviceAdminPermissionStep deviceAdminPermissionStep;
    private final Clock clock;
    private final InAppPurchaseRepository inAppPurchase;
    private final PreferenceReader buildConfiguration;

    public FinishSafeLoginUseCase(ServiceStateHolder provisioning, AppRepository appRepository, SettingsStore appSettings, AnalyticsTracker tracking, ProvisioningViewModel privacy, AppControl appControl, Frea frea, CosmosClient cosmos, PrivacyOnboardingFlow privacyOnboardingFlow, TimerSource timerSource, SettingsCacheAction settingsCacheAction, DeviceAdminPermissionStep deviceAdminPermissionStep, Clock clock, InAppPurchaseRepository inAppPurchase, PreferenceReader buildConfiguration) {
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        Intrinsics.checkNotNullParameter(frea, "frea");
        Intrinsics.checkNotNullParameter(cosmos, "cosmos");
        Intrinsics.checkNotNullParameter(privacyOnboardingFlow, "privacyOnboardingFlow");
        Intrinsics.checkNotNullParameter(timerSource, "timerSource");
        Intrinsics.checkNotNullParameter(settingsCacheAction, "settingsCacheAction");
        Intrinsics.checkNotNullParameter(deviceAdminPermissionStep, "deviceAdminPermissionStep");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        Intrinsics.checkNotNullParameter(buildConfiguration, "buildConfiguration");
        this.provisioning = provisioning;
        this.appRepository = appRepository;
        this.appSettings = appSettings;
        this.tracking = tracking;
        this.privacy = privacy;
        this.appControl = appControl;
        this.frea = frea;
        this.cosmos = cosmos;
        this.privacyOnboardingFlow = privacyOnboardingFlow;
        this.timerSource = timerSource;
        this.settingsCacheAction = settingsCacheAction;
        this.deviceAdminPermissionStep = deviceAdminPermissionStep;
        this.clock = clock;
        this.inAppPurchase = inAppPurchase;
        this.buildConfiguration = buildConfiguration;
    }
}
