package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The use case that finishes the corporate safe login (Koin definition FinishSafeLoginUseCaseDefinition).
 * SafeLoginViewModel holds it; the screen's web client hands it the login's result.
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

    /** Finishes a login whose page redirected back with the signed-in user's details. */
    public final void send(ProvisioningFlow safeLoginType, SafeLoginUrlResponse response, MutableLiveData<AsyncResult<Unit>> result) {
        handle(new FinishSafeLoginParams(safeLoginType, WebLoginResult.SUCCESS, response, null), result);
    }

    /**
     * Ends the web login. A success keeps the user's profile and licence details and signs the CCR
     * session in with the user's client credentials; an error page or an abort ends with an error.
     */
    public final void handle(FinishSafeLoginParams params, MutableLiveData<AsyncResult<Unit>> result) {
        SafeLoginUrlResponse response = params.safeLoginUrlResponse;
        if (params.finishType != WebLoginResult.SUCCESS || response == null) {
            String message = params.errorMessage != null ? params.errorMessage : params.finishType.name();
            result.setValue(new AsyncResult.ErrorResult(new IllegalStateException(message)));
            return;
        }
        appSettings.setSafeUserUuid(response.userUuid);
        appSettings.setSafeLicenseUuid(response.licenseUuid);
        appSettings.setSafeProfileName(response.safeProfileName);
        appSettings.setSafeUserProfileTypeChild(response.userProfileTypeChild);
        appSettings.setSafeDeviceName(response.deviceName);
        appSettings.setTenantId(response.tenantId);
        appSettings.setTenantName(response.tenantName);
        appSettings.setActivationDoneDate(new Date(clock.currentTimeMillis()));
        appRepository.login(response.userClientUuid, response.userClientSecret);
        // the login's licence goes to the update manager, whose licence check ends the provisioning
        provisioning.stopAwaiting(response.licenseUuid);
        result.setValue(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
    }
}
