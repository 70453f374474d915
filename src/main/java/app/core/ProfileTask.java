package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Koin single of the main flow (MainFlowRegistrar), built from the settings and the browser connection. */
public final class ProfileTask {
    private final SettingsStore settings;
    private final ScanCallbacks browserConnection;

    public ProfileTask(SettingsStore settings, ScanCallbacks browserConnection) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(browserConnection, "browserConnection");
        this.settings = settings;
        this.browserConnection = browserConnection;
    }
}
