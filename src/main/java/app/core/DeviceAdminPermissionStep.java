package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The device admin permission step of the safe login (Koin definition ThreeFieldReaderB), held by
 * FinishSafeLoginUseCase; nothing calls a member of it yet, so it only keeps its dependencies.
 */
public final class DeviceAdminPermissionStep {
    private final ScanController4 scanController;
    private final LifecycleController lifecycleController;
    private final SettingsStore appSettings;

    public DeviceAdminPermissionStep(ScanController4 scanController, LifecycleController lifecycleController, SettingsStore appSettings) {
        Intrinsics.checkNotNullParameter(scanController, "scanController");
        Intrinsics.checkNotNullParameter(lifecycleController, "lifecycleController");
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        this.scanController = scanController;
        this.lifecycleController = lifecycleController;
        this.appSettings = appSettings;
    }
}
