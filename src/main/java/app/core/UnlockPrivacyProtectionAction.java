/*
 * Handles receipt of a privacy license. execute sets the flag that shows the unlocked dialog,
 * marks the VPN tutorial as shown, sends a tracking event, then navigates to the unlocked-dialog
 * screen and returns Unit. The four collaborators are injected and null-checked in the constructor
 * and are used in this fixed order on every call.
 */
package app.core;

import kotlin.Unit;

public final class UnlockPrivacyProtectionAction extends LiveDataTask {
    private final NavigateAction navigateManuallyUseCase;
    private final AppSettingWriter setShouldShowPrivacyProtectionUnlockedDialogUseCase;
    private final AppSettingsToggle setVPNTutorialBeenShownUseCase;
    private final AnalyticsTracker tracking;

    @Override
    public final Object execute(Object obj) {
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        this.setShouldShowPrivacyProtectionUnlockedDialogUseCase.execute(true);
        this.setVPNTutorialBeenShownUseCase.execute(Boolean.TRUE);
        // Tracking runs before navigation, so the event has already been sent if the navigation
        // call throws.
        this.tracking.track("privacy_sub_license_received_event", null, null, false);
        this.navigateManuallyUseCase.execute(new NavigationParams(Screen.PRIVACY_PROTECTION_UNLOCKED_DIALOG));
        return Unit.INSTANCE;
    }

    public UnlockPrivacyProtectionAction(AppSettingWriter setShouldShowPrivacyProtectionUnlockedDialogUseCase, NavigateAction navigateManuallyUseCase, AppSettingsToggle setVPNTutorialBeenShownUseCase, AnalyticsTracker tracking) {
        Intrinsics.checkNotNullParameter(setShouldShowPrivacyProtectionUnlockedDialogUseCase, "setShouldShowPrivacyProtectionUnlockedDialogUseCase");
        Intrinsics.checkNotNullParameter(navigateManuallyUseCase, "navigateManuallyUseCase");
        Intrinsics.checkNotNullParameter(setVPNTutorialBeenShownUseCase, "setVPNTutorialBeenShownUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.setShouldShowPrivacyProtectionUnlockedDialogUseCase = setShouldShowPrivacyProtectionUnlockedDialogUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.setVPNTutorialBeenShownUseCase = setVPNTutorialBeenShownUseCase;
        this.tracking = tracking;
    }
}
