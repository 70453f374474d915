/*
 * Returns the tracking ID from the AnalyticsTracker passed at construction; execute ignores its
 * argument.
 */
package app.core;

public final class TrackingTask extends LiveDataTask {
    private final AnalyticsTracker tracker;

    @Override
    public final Object execute(Object unit0) {
        return tracker.getTrackingId();
    }

    public TrackingTask(AnalyticsTracker tracking) {
        this.tracker = tracking;
    }
}
