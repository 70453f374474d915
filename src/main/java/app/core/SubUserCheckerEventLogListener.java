package app.core;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import android.os.Bundle;

/**
 * Moved out of SubUserChecker unchanged: a copy of the Firebase analytics connector's internal
 * measurement event listener (it forwards logged events to an AnalyticsConnectorListener); the
 * measurement library is not on the class path and no own class uses it. Not built (left-out.txt).
 */
final class SubUserCheckerEventLogListener {
    /**
     * Registers itself with the scan engine on construction and forwards accepted events.
     */
    public static final class EventLogListener implements SettingsStore {
        private AnalyticsConnector.AnalyticsConnectorListener analyticsSink;
        private ScanEngine scanEngine;
        private EventLogListener() {}

        public EventLogListener(ScanEngine scanEngine, AnalyticsConnector.AnalyticsConnectorListener analyticsSink) {
            this.analyticsSink = analyticsSink;
            this.scanEngine = scanEngine;
            scanEngine.listeners.register(this);
        }

        @Override
        public void onEvent(String eventId, String eventName, Bundle params, long eventTimestamp) {
            // Skips null ids, "crash" ids and names that EventFilter rejects.
            if (eventId != null && !eventId.equals("crash") && EventFilter.accept(eventName)) {
                Bundle bundle = new Bundle();
                bundle.putString("name", eventName);
                bundle.putLong("timestampInMillis", eventTimestamp);
                bundle.putBundle("params", params);
                this.analyticsSink.onMessageTriggered(3, bundle);
            }
        }
    }
}
