package app.core;

import kotlin.Unit;

/**
 * Use case: re-reads whether the accessibility service that app control needs is enabled, so the
 * monitor's enabled state follows the system setting.
 */
public final class ActivityGuard extends LiveDataTask<Unit, Unit> {
    private final ScanController4 monitor;

    public ActivityGuard(ScanController4 activityMonitor) {
        this.monitor = activityMonitor;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Checks.checkNotNull(parameters, "parameters");
        monitor.refresh();
        return Unit.INSTANCE;
    }
}
