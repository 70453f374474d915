package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;

import kotlin.Unit;

/**
 * isProtectedModeInstructionsNeededUseCase: the protected-mode instructions are due when the
 * device has the vendor's protected-apps screen and the user has not been through them yet
 * (LaunchTargetAdvancer marks them seen).
 */
public final class DeviceComplianceResult extends LiveDataTask {
    private final DeviceComplianceChecker complianceChecker;
    private final SettingsStore appSettings;

    @Override
    public final Object execute(Object parameters) {
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        return this.complianceChecker.protectActivity != null && !this.appSettings.isDeviceComplianceNoteShown();
    }

    public DeviceComplianceResult(DeviceComplianceChecker complianceChecker, SettingsStore appSettings) {
        super();
        Intrinsics.checkNotNullParameter(complianceChecker, "complianceChecker");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.complianceChecker = complianceChecker;
        this.appSettings = appSettings;
    }
}
