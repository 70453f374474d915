package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Koin single of the main flow (MainFlowRegistrar), built from the browser connection and launcher. */
public final class ActivityTask {
    private final ScanCallbacks browserConnection;
    private final AuthFlowView browserLauncher;

    public ActivityTask(ScanCallbacks browserConnection, AuthFlowView browserLauncher) {
        Intrinsics.checkNotNullParameter(browserConnection, "browserConnection");
        Intrinsics.checkNotNullParameter(browserLauncher, "browserLauncher");
        this.browserConnection = browserConnection;
        this.browserLauncher = browserLauncher;
    }
}
