package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class EventLoader extends LiveDataTask {

    private static char keyA;

    private static long keyB;

    private static int keyC;

    private final PreferenceReader buildConfiguration;

    static {
        initKeys();
    }

    public EventLoader(PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    @Override
    public final Object execute(Object args) {
        eex.IconCompatParcelizer((Unit) args, "parameters");
        int offset = 1609302721 - Color.green(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decryptString(offset, (char[]) new char[0], (char) (39060 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), (char[]) new char[0], (char[]) new char[0]).intern();
        return this.buildConfiguration.getPackageName();
    }

    private static String decryptString(int offset, char[] key, char mask, char[] input, char[] state) {
        char[] workingKey = (char[]) key.clone();
        state = (char[]) state.clone();
        workingKey[0] ^= mask;
        state[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        int i = 0;
        while ((i < length ? 43 : 32) != 32) {
            KeyMixer.mix((char[]) workingKey, (char[]) state, (int) i);
            output[i] = (char) (int) (input[i] ^ workingKey[(i + 3) % 4] ^ keyB ^ keyC ^ keyA);
            i++;
        }
        return new String(output);
    }

    static void initKeys() {
        keyA = '\0';
        keyB = 413461207009816596L;
        keyC = 0;
    }

    /**
     * Reads stored events from a cursor; payloads that are not stored inline are
     * loaded from the event_payloads table.
     */
    public static final class EventRowReader implements DbFunctions.DatabaseCallback {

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
}
