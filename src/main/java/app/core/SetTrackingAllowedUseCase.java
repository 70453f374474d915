/*
 * Forwards allowTracking from a SetTrackingAllowedParams argument to an AnalyticsTracker and
 * returns Kotlin's Unit; any other argument type makes the cast throw ClassCastException.
 */
package app.core;

import kotlin.Unit;

public final class SetTrackingAllowedUseCase extends BaseHandler {
    private final AnalyticsTracker tracking;

    @Override
    public final Object handle(Object parameters) {
        SetTrackingAllowedParams params = (SetTrackingAllowedParams) parameters;
        Intrinsics.IconCompatParcelizer(params, "parameters");
        this.tracking.setTrackingAllowed(params.allowTracking);
        return Unit.INSTANCE;
    }

    public SetTrackingAllowedUseCase(AnalyticsTracker tracking) {
        Intrinsics.IconCompatParcelizer((Object) tracking, "tracking");
        this.tracking = tracking;
    }
}
