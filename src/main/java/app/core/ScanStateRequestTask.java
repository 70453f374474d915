package app.core;

import kotlin.Unit;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * Moved out of ScanStateRequest unchanged: a copy of datatransport's event persisting task, which does not compile
 * against the real library. Not built (left-out.txt).
 */
final class ScanStateRequestTask {
    public static final class StateTask implements Scheduler.Supplier {
        private ExecutorTransportFactory.ExecutingTransport transport;
        private ContextId contextId;
        private EventData eventData;

        private StateTask() {
        }

        StateTask(ExecutorTransportFactory.ExecutingTransport transport, ContextId contextId, EventData eventData) {
            this.transport = transport;
            this.contextId = contextId;
            this.eventData = eventData;
        }

        @Override
        public final Object get() {
            ExecutorTransportFactory.ExecutingTransport transport = this.transport;
            ContextId contextId = this.contextId;
            EventData eventData = this.eventData;
            transport.eventStore.persist(contextId, eventData);
            transport.workScheduler.schedule(contextId, 1);
            return null;
        }
    }
}
