package app.core;

import kotlin.Unit;

/**
 * Has app control read the time used today again, so that the time stats are current.
 */
public final class UpdateAppControlTimeStatsUseCase extends BaseHandler<Unit, Unit> {
    private final AppControl appControl;

    public UpdateAppControlTimeStatsUseCase(AppControl appControl) {
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.appControl = appControl;
    }

    @Override
    public final Unit invoke(Unit parameters) {
        appControl.refreshTimeStatus();
        return Unit.INSTANCE;
    }
}
