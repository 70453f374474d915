package app.core;

import android.os.Bundle;
import androidx.lifecycle.LiveData;
import com.telteno.ucf.interfaces.finder.FinderStatus;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Moved out of FinderPermissionCheck unchanged: a copy of Firebase's analytics connector event listener, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class FinderPermissionCheckForwarder {
    public static final class EventForwarder implements EventRegistry.Listener {
        private Analytics.AnalyticsSink analyticsSink;
        private ScanEngine events;
        private Set<String> subscribedEvents;

        private EventForwarder() {
        }

        public EventForwarder(ScanEngine scanEngine, Analytics.AnalyticsSink analyticsSink) {
            this.analyticsSink = analyticsSink;
            this.events = scanEngine;
            scanEngine.eventSource.register(this);
            this.subscribedEvents = new HashSet<>();
        }

        // Forwards subscribed events to the analytics sink
        @Override
        public final void onEvent(String str, String str2, Bundle bundle, long j) {
            if (!this.subscribedEvents.contains(str2)) {
                return;
            }
            Bundle bundle2 = new Bundle();
            bundle2.putString("events", Filter.encode(str2));
            this.analyticsSink.send(2, bundle2);
        }
    }
}
