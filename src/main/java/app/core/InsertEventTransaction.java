package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import java.util.Arrays;
import java.util.Map;

public final class InsertEventTransaction implements DbFunctions.DatabaseCallback {
    private DbFunctions dbFunctions;
    private ContextId contextId;
    private EventData event;

    private InsertEventTransaction() {
    }

    public InsertEventTransaction(DbFunctions dbFunctions, ContextId contextId, EventData event) {
        this.dbFunctions = dbFunctions;
        this.contextId = contextId;
        this.event = event;
    }

    @Override
    public final Object perform(Object database) {
        DbFunctions dbFunctions = this.dbFunctions;
        ContextId contextId = this.contextId;
        EventData event = this.event;
        SQLiteDatabase db = (SQLiteDatabase) database;
        DatabaseLocation location = dbFunctions.location;
        long pageCount = ((SQLiteDatabase) dbFunctions.getDatabase(new BackgroundRestrictionGuard.WritableDatabaseSupplier(location), QueryOption.DatabaseTarget.target)).compileStatement("PRAGMA page_count").simpleQueryForLong();
        location = dbFunctions.location;
        long pageSize = ((SQLiteDatabase) dbFunctions.getDatabase(new BackgroundRestrictionGuard.WritableDatabaseSupplier(location), QueryOption.DatabaseTarget.target)).compileStatement("PRAGMA page_size").simpleQueryForLong();
        int maxStorageSize = (pageCount * pageSize) >= dbFunctions.supplier.getMaxDbSize() ? 1 : 0;
        if (!(!(maxStorageSize != 0))) {
            return Long.valueOf(-1L);
        }
        Number foundId = DbFunctions.findContextId(db, contextId);
        long contextId2;
        if (foundId != null) {
            contextId2 = foundId.longValue();
        } else {
            ContentValues context = new ContentValues();
            context.put("backend_name", contextId.getBackendName());
            context.put("priority", Integer.valueOf(PriorityValues.toInt(contextId.getPriority())));
            context.put("next_request_ms", Integer.valueOf(0));
            if (contextId.getExtras() != null) {
                context.put("extras", Base64.encodeToString(contextId.getExtras(), 0));
            }
            contextId2 = db.insert("transport_contexts", null, context);
        }
        int chunkSize = dbFunctions.supplier.getChunkSize();
        byte[] bytes = event.getPayload().bytes;
        int i = (bytes.length <= chunkSize) ? 1 : 0;

        ContentValues event2 = new ContentValues();
        event2.put("context_id", Long.valueOf(contextId2));
        event2.put("transport_name", event.getTransportName());
        event2.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
        event2.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
        event2.put("payload_encoding", event.getPayload().encoding.name);
        event2.put("code", event.getCode());
        event2.put("num_attempts", Integer.valueOf(0));
        event2.put("inline", Boolean.valueOf(i != 0));
        event2.put("payload", i != 0 ? bytes : new byte[0]);

        long eventId = db.insert("events", null, event2);
        if (!(!(i == 0))) {
            int chunks = (int) Math.ceil((double) bytes.length / (double) chunkSize);
            for (int chunk = 1; chunk <= chunks; chunk++) {
                byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * chunkSize, Math.min(chunk * chunkSize, bytes.length));
                ContentValues payload = new ContentValues();
                payload.put("event_id", Long.valueOf(eventId));
                payload.put("sequence_num", Integer.valueOf(chunk));
                payload.put("bytes", chunkBytes);
                db.insert("event_payloads", null, payload);
            }
        }

        Map<String, String> metaData = event.getMetadata();
        for (Map.Entry<String, String> entry : metaData.entrySet()) {
            ContentValues metadata = new ContentValues();
            metadata.put("event_id", Long.valueOf(eventId));
            metadata.put("name", entry.getKey());
            metadata.put("value", entry.getValue());
            db.insert("event_metadata", null, metadata);
        }

        return Long.valueOf(eventId);
    }
}
