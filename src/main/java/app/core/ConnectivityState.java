/*
 * Reports connectivity as a NetworkState built from the connected and metered flags. It also holds
 * a database step that stores a next-request time for one transport context. That step updates the
 * transport_contexts row matching the context's backend name and integer priority, and inserts a
 * new row only when no row changed.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class ConnectivityState extends LiveDataTask {
    private final ServiceControl networkStatus;

    public ConnectivityState(ServiceControl networkStatus) {
        super();
        this.networkStatus = networkStatus;
    }

    @Override
    public final Object execute(Object obj) {
        boolean connected = networkStatus.isConnected();
        return new NetworkState(connected, networkStatus.isMetered());
    }

    public static final class TransportContextUpdater {
        private long nextRequestMs;
        private TransportContext contextId;

        private TransportContextUpdater() {
        }

        public TransportContextUpdater(long nextRequestMs, TransportContext contextId) {
            this.nextRequestMs = nextRequestMs;
            this.contextId = contextId;
        }

        public final Object read(Object obj) {
            long num = this.nextRequestMs;
            TransportContext contextId = this.contextId;
            SQLiteDatabase db = (SQLiteDatabase) obj;
            ContentValues values = new ContentValues();
            values.put("next_request_ms", num);
            // The order must match the two placeholders in the where clause: backend name first,
            // then the mapped priority as a string.
            String[] strArr = new String[]{
                contextId.getBackendName(),
                String.valueOf(
                        PriorityMapping.toInt(contextId.getPriority()))
            };
            // Insert the row only when no existing one was updated
            if (db.update("transport_contexts", values,
                "backend_name = ? and priority = ?", strArr)
                    <= 0) {
                // The update values held only next_request_ms, so the key columns are added before
                // inserting; the new row then matches the same where clause on the next call.
                values.put("backend_name", contextId.getBackendName());
                values.put("priority",
                    PriorityMapping.toInt(contextId.getPriority()));
                db.insert("transport_contexts", null, values);
            }
            return null;
        }
    }
}
