package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Map;

import kotlin.Unit;

public final class AppInitViewModel extends ObservableTask {
    // Counters that drive opaque branch conditions.
    private static int counterA = 1;
    private static int counterB = 0;
    private static int xorKey;

    private final InitStateSource initStateSource;
    private final AppDataResetter resetter;
    private final ConsentController consentController;
    private final BackgroundRestrictionGuard backgroundGuard;

    static {
        initXorKey();
        int next = counterA + 107;
        counterB = next % 128;
    }

    public static final InitStateSource getInitState(AppInitViewModel viewModel) {
        int next = counterB + 47;
        counterA = next % 128;
        InitStateSource state = viewModel.initStateSource;
        if (next % 2 == 0) {
            ((AppInitViewModel) null).superHashCode();
        }
        int after = counterB + 39;
        counterA = after % 128;
        if (after % 2 == 0) {
            int obfuscated = 10 / 0;
        }
        return state;
    }

    @Override
    public final void execute(Object parameters) {
        int next = counterA + 39;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        initialize((InitParams) parameters);
        if (skip) {
            int obfuscated = 33 / 0;
        }
    }

    public AppInitViewModel(InitStateSource appInitState, AppDataResetter resetUseCase,
                            ConsentController upgradeUseCase,
                            BackgroundRestrictionGuard checkBackgroundRestrictionUseCase) {
        this.initStateSource = appInitState;
        this.resetter = resetUseCase;
        this.consentController = upgradeUseCase;
        this.backgroundGuard = checkBackgroundRestrictionUseCase;
    }

    public final void initialize(InitParams params) {
        int next = counterA + 29;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        // Decodes an obfuscated string; the result is not used.
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        decode(10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), Gravity.getAbsoluteGravity(0, 0) + 251, 11 - TextUtils.indexOf("", "", 0), new char[]{}, false).intern();

        backgroundGuard.check(Unit.INSTANCE);
        LiveData<AsyncResult<Unit>> originalSource;
        if (params.reset ? true : !true) {
            originalSource = resetter.reset(Unit.INSTANCE);
            int after = counterB + 45;
            counterA = after % 128;
        } else {
            originalSource = consentController.upgrade(Unit.INSTANCE);
            int after = counterB + 115;
            counterA = after % 128;
        }
        LiveData<AsyncResult<Unit>> contentSource = originalSource;
        result.observe(contentSource, new AppInitResultObserver(this, contentSource));
    }

    public static final SourceMediator<AsyncResult<Unit>> getResult(AppInitViewModel viewModel) {
        int next = counterA + 15;
        counterB = next % 128;
        SourceMediator<AsyncResult<Unit>> result = viewModel.result;
        if (next % 2 != 0) {
            int obfuscated = 37 / 0;
        }
        int after = counterB + 95;
        counterA = after % 128;
        return result;
    }

    private static String decode(int rotate, int offset, int length, char[] chars, boolean reverse) {
        int next = counterA + 99;
        counterB = next % 128;
        boolean skip = next % 2 != 0;
        int i = 0;
        char[] result = new char[length];
        for (i = 0; i < length; i++) {
            result[i] = (char) (chars[i] + offset);
            result[i] = (char) (result[i] - xorKey);
        }
        if (rotate > 0) {
            char[] buffer = new char[length];
            System.arraycopy(result, 0, buffer, 0, length);
            System.arraycopy(buffer, 0, result, length - rotate, rotate);
            System.arraycopy(buffer, rotate, result, 0, length - rotate);
            int after = counterB + 115;
            counterA = after % 128;
            boolean checkPassed = after % 2 == 0;
        }
        boolean shouldReverse = reverse ? true : !true;
        if (shouldReverse) {
            next = counterA + 125;
            counterB = next % 128;
            skip = next % 2 != 0;
            char[] reversed = new char[length];
            i = 0;
            while (i < length) {
                reversed[i] = result[(length - i) - 1];
                i++;
            }
            result = reversed;
        }
        String decoded = new String(result);
        return decoded;
    }

    static void initXorKey() {
        xorKey = 153;
    }

    public static final class InsertEventTransaction implements DbFunctions.DatabaseCallback {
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

    private int superHashCode() {
        return super.hashCode();
    }
}
