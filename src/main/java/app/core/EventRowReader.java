package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.HashMap;
import java.util.List;

/**
 * Reads stored events from a cursor; payloads that are not stored inline are
 * loaded from the event_payloads table.
 */
public final class EventRowReader implements DbFunctions.DatabaseCallback {

    private DbFunctions database;
    private List events;
    private ContextId contextId;

    private EventRowReader() {
    }

    public EventRowReader(DbFunctions database, List events, ContextId contextId) {
        this.database = database;
        this.events = events;
        this.contextId = contextId;
    }

    @Override
    public final Object execute(Object args) {
        DbFunctions database = this.database;
        List events = this.events;
        ContextId contextId = this.contextId;
        Cursor cursor = (Cursor)args;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            boolean hasInlinePayload = cursor.getInt(7) != 0;
            Event.EventBuilder eventBuilder = new Event.EventBuilder();
            eventBuilder.attributes = new HashMap();
            EventData.Builder payloadBuilder =
                    eventBuilder.setName(cursor.getString(1))
                            .setTimestampMs(cursor.getLong(2))
                            .setUptimeMs(cursor.getLong(3));
            if (hasInlinePayload) {
                String payloadEncoding = cursor.getString(4);
                payloadBuilder.setPayload(new EventPayload(
                        payloadEncoding != null
                                ? new Encoding(payloadEncoding)
                                : DbFunctions.DEFAULT_ENCODING,
                        cursor.getBlob(5)
                ));
            } else {
                String payloadEncoding = cursor.getString(4);
                Encoding encoding = payloadEncoding != null
                        ? new Encoding(payloadEncoding)
                        : DbFunctions.DEFAULT_ENCODING;
                DatabaseLocation location = database.location;
                SQLiteDatabase sqliteDb = (SQLiteDatabase)
                        database.openDatabase(
                                new BackgroundRestrictionGuard.WritableDatabaseSupplier(location),
                                QueryOption.DatabaseTarget.READ);
                Cursor payloadCursor = sqliteDb.query(
                        "event_payloads",
                        new String[]{"bytes"},
                        "event_id = ?",
                        new String[]{String.valueOf(id)},
                        null, null, "sequence_num");
                byte[] payloadBytes = DbFunctions.readBlob(
                        payloadCursor, PayloadColumn.BYTES);
                payloadBuilder.setPayload(new EventPayload(encoding, payloadBytes));
            }
            if (!cursor.isNull(6)) {
                payloadBuilder.setSourceId(cursor.getInt(6));
            }
            EventData eventData = payloadBuilder.build();
            events.add(new StoredEvent(id, contextId, eventData));
        }
        return null;
    }
}
