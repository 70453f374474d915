package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.bob;
import app.core.bpo;
import app.core.bqg;

public final class ConnectivityState extends LiveDataTask {
    private final ServiceControl networkStatus;

    public ConnectivityState(ServiceControl networkStatus) {
        super();
        this.networkStatus = networkStatus;
    }

    @Override
    public final Object execute(Object obj) {
        boolean connected = networkStatus.isConnected();
        return new NetworkState(connected, networkStatus.isWifi());
    }

    public static final class TransportContextUpdater implements bpo.if_ {
        private long nextRequestMs;
        private bob contextId;

        private TransportContextUpdater() {
        }

        public TransportContextUpdater(long nextRequestMs, bob contextId) {
            this.nextRequestMs = nextRequestMs;
            this.contextId = contextId;
        }

        @Override
        public final Object read(Object obj) {
            long num = this.nextRequestMs;
            bob contextId = this.contextId;
            SQLiteDatabase db = (SQLiteDatabase) obj;
            ContentValues values = new ContentValues();
            values.put("next_request_ms", num);
            String[] strArr = new String[]{
                contextId.MediaBrowserCompat$CustomActionResultReceiver(),
                String.valueOf(
                        bqg.write(contextId.IconCompatParcelizer()))
            };
            // Insert the row only when no existing one was updated
            if (db.update("transport_contexts", values,
                "backend_name = ? and priority = ?", strArr)
                    <= 0) {
                values.put("backend_name", contextId.MediaBrowserCompat$CustomActionResultReceiver());
                values.put("priority",
                    bqg.write(contextId.IconCompatParcelizer()));
                db.insert("transport_contexts", null, values);
            }
            return null;
        }
    }
}
