package app.core;

import com.telteno.ucf.services.browser.connection.LaunchMainActivityService;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Koin single of the main flow (MainFlowRegistrar), built from the browser connection and launcher:
 * once started, the secure browser's Activate link (LaunchMainActivityService's signal) opens the
 * subscription screen.
 */
public final class ActivityTask {
    private final ScanCallbacks browserConnection;
    private final AuthFlowView browserLauncher;

    public ActivityTask(ScanCallbacks browserConnection, AuthFlowView browserLauncher) {
        Intrinsics.checkNotNullParameter(browserConnection, "browserConnection");
        Intrinsics.checkNotNullParameter(browserLauncher, "browserLauncher");
        this.browserConnection = browserConnection;
        this.browserLauncher = browserLauncher;
    }

    public final void start() {
        LaunchMainActivityService.getSubject().subscribe((Consumer<Object>) signal ->
                browserLauncher.launchTarget(IntentRouter2.TargetScreen.TARGET_SUBSCRIPTION_VIEW));
    }
}
