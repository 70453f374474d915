package app.core;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public final class ContextEventsReader implements DbFunctions.DatabaseCallback {
    private ContextId contextId;
    private DbFunctions db;
    private ContextEventsReader() {
    }

    public ContextEventsReader(DbFunctions database, ContextId contextId) {
        this.db = database;
        this.contextId = contextId;
    }

    @Override
    public final Object execute(Object obj) {
        DbFunctions db = this.db;
        ContextId contextId = this.contextId;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ArrayList<StoredEvent> events = new ArrayList<>();
        Long rowId = DbFunctions.findContextRowId(database, contextId);
        if (rowId != null) {
            DbFunctions.readCursor(database.query("events", new String[]{"", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{rowId.toString()}, null, null, null, String.valueOf(db.eventLimits.maxRows())), new EventRowReader(db, events, contextId));
        }
        return DbFunctions.combine(events, DbFunctions.loadAdditional(database, events));
    }
}
