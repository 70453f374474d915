/*
 * WorkManager worker that checks its "key_action" input and, for the scheduled device-scan action,
 * queries the app's content provider for a matching job row; it starts a scan only when no such
 * row exists. The scanner and the analytics tracker come from Koin's global container through
 * getContainer. Every other input, including a missing or non-string one, ends in failure. The
 * static counters are stepped modulo 128 along most paths, and decodeString builds strings from
 * the tables that initDecodeTables sets in the static initializer.
 */
package com.telteno.ucf.antivirus;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import app.core.AnalyticsTracker;
import app.core.AntivirusScanner;
import org.koin.core.KoinApplication;
import app.core.ContainerComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.qualifier.Qualifier;
import app.core.NrsQueryHandler;
import app.core.NrsService;
import app.core.OrspService;
import app.core.ParameterSource;

public final class ScanSchedulerWorker extends Worker implements ContainerComponent {
    /**
     * Offsets that decodeString adds to the length seed, the table index and the first character;
     * they are set once by initDecodeTables.
     */
    private static int decodeLengthOffset;
    private static int decodeIndexOffset;
    private static int decodeCharOffset;
    /**
     * Source tables for decodeString: encodedBytes is used when it is non-null, otherwise
     * encodedShorts.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * Counters that each step writes as another value plus a constant, reduced modulo 128, so both
     * always stay within 0 to 127.
     */
    private static int flowCounter = 1;
    private static int flowCounterMirror;

    static {
        // This runs when the class loads, so the offsets are set before any call to decodeString.
        initDecodeTables();
        int step = flowCounter + 119;
        flowCounterMirror = step % 128;
        int parity = step % 2;
    }

    public ScanSchedulerWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // The value is read from the raw map, so a value that is not a String becomes null instead
        // of throwing.
        Object value = getInputData().getKeyValueMap().get("key_action");
        final String key = value instanceof String ? (String) value : null;
        ListenableWorker.Result result;
        checkAction:
        {
            if (key != null) {
                int hashCode = key.hashCode();
                // The empty string hashes to 0 and goes to the equals("") check, which jumps to
                // the final failure block; a non-zero hash that matches nothing reaches the middle
                // failure block.
                if (hashCode != 0) {
                    int step = flowCounterMirror + 119;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    // The hash is compared first and equals confirms it, because different strings
                    // can share a hash.
                    if (hashCode == 56923261 && key.equals("action_scheduled_scan_device")) {
                        Qualifier qualifier = null;
                        ParameterSource parameters = null;
                        AntivirusScanner scanner = (AntivirusScanner) getContainer().getRootScope()
                                .get(Reflection.getOrCreateKotlinClass(AntivirusScanner.class), qualifier, parameters);
                        Context applicationContext = getApplicationContext();
                        Uri uri = Uri.parse(new StringBuilder().append("content://").append(applicationContext.getPackageName())
                                .append(".ScanContentProvider").append("/jobs").toString());
                        Locale locale = Locale.US;
                        String selection = String.format(locale, "%s = ? AND %s = ?",
                                Arrays.copyOf(new Object[]{"", ""}, 2));
                        // "5" and "1" bind, in order, to the two placeholders in the selection.
                        String firstArg = Integer.toString(5);
                        String secondArg = Integer.toString(1);
                        Cursor cursor = applicationContext.getContentResolver()
                                .query(uri, new String[]{"", ""}, selection, new String[]{firstArg, secondArg}, null);
                        boolean isScanJobQueued;
                        // A null cursor counts as no queued job; the cursor is closed straight
                        // after moveToFirst.
                        if (cursor != null) {
                            isScanJobQueued = cursor.moveToFirst();
                            cursor.close();
                            int cursorStep = flowCounter + 107;
                            flowCounterMirror = cursorStep % 128;
                            int cursorParity = cursorStep % 2;
                        } else {
                            isScanJobQueued = false;
                        }
                        // The scan starts only when no row matched; a matching row makes this run
                        // fail.
                        if (!isScanJobQueued) {
                            getContainer().getRootScope()
                                    .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
                            // The boolean from startScan(false) decides between success and
                            // failure.
                            if (scanner.startScan(false)) {
                                result = ListenableWorker.Result.success();
                                int successStep = flowCounterMirror + 57;
                                flowCounter = successStep % 128;
                                int successParity = successStep % 2;
                                return result;
                            }
                            result = ListenableWorker.Result.failure();
                            return result;
                        }
                        result = ListenableWorker.Result.failure();
                        return result;
                    }
                } else if (key.equals("")) {
                    break checkAction;
                }
                byte xorKey = (byte) (-11 - TextUtils.getTrimmedLength(""));
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                decodeString(xorKey,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 89,
                        (short) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        -1966987786 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        -851401048 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
                // An unrecognised non-empty action ends here with failure.
                result = ListenableWorker.Result.failure();
                int failureStep = flowCounterMirror + 81;
                flowCounter = failureStep % 128;
                int failureParity = failureStep % 2;
                return result;
            }
        }
        // Reached for a null, non-string or empty action, which also returns failure.
        byte xorKey = (byte) (-11 - (android.os.Process.myTid() >> 22));
        int lengthSeed = TextUtils.indexOf("", '0', 0) - 87;
        short delta = (short) KeyEvent.keyCodeFromString("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decodeString(xorKey, lengthSeed, delta,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1966987787,
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 851401049).intern();
        result = ListenableWorker.Result.failure();
        return result;
    }

    @Override
    public final Koin getContainer() {
        int step = flowCounterMirror + 115;
        flowCounter = step % 128;
        int parity = step % 2;
        KoinApplication application = GlobalContext.getOrNull();
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        int checkStep = flowCounterMirror + 9;
        flowCounter = checkStep % 128;
        int checkParity = checkStep % 2;
        int returnStep = flowCounterMirror + 95;
        flowCounter = returnStep % 128;
        boolean evenStep = returnStep % 2 == 0;
        Koin container = application.getKoin();
        if (evenStep) {
            // this branch throws ArithmeticException
            int trap = 35 / 0;
        }
        return container;
    }

    /**
     * The length is lengthSeed plus decodeLengthOffset; a result of -1 means the length is read
     * from the table at decodeIndexOffset plus startIndex, and reading starts one slot later. With
     * the offset of 87, a lengthSeed of -88 gives -1. A length of 0 or less returns an empty
     * string. The first character is charSeed plus decodeCharOffset, and each later character is
     * built from the previous one together with a table entry, delta and xorKey, walking the table
     * backwards.
     */
    private static String decodeString(byte xorKey, int lengthSeed, short delta, int startIndex, int charSeed) {
        StringBuilder builder = new StringBuilder();
        int length = lengthSeed + decodeLengthOffset;
        int position = 1;
        int lengthFromTable;
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            if (encodedBytes == null) {
                length = (short) (encodedShorts[decodeIndexOffset + startIndex] + decodeLengthOffset);
                int step = flowCounter + 113;
                flowCounterMirror = step % 128;
                int parity = step % 2;
            } else {
                length = (byte) (encodedBytes[decodeIndexOffset + startIndex] + decodeLengthOffset);
            }
        }
        if (length > 0) {
            int lastIndex = startIndex + length - 2;
            int index = lastIndex + decodeIndexOffset + (lengthFromTable != 0 ? 1 : 0);
            char c = (char) (charSeed + decodeCharOffset);
            builder.append(c);
            for (; position < length; position++) {
                byte[] bytes = encodedBytes;
                int nextIndex;
                if (bytes != null) {
                    int step = flowCounterMirror + 39;
                    flowCounter = step % 128;
                    // On the byte table, the counter's parity picks between a shift step that
                    // jumps the index forward and an add step that moves it back by one; the short
                    // table always uses the add step.
                    if (step % 2 == 0) {
                        nextIndex = index + 63;
                        c <<= (byte) (bytes[index] >>> delta) | xorKey;
                    } else {
                        nextIndex = index - 1;
                        c += (byte) (bytes[index] + delta) ^ xorKey;
                    }
                } else {
                    short[] shorts = encodedShorts;
                    nextIndex = index - 1;
                    c += (short) (shorts[index] + delta) ^ xorKey;
                    int step = flowCounterMirror + 99;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
                index = nextIndex;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Only encodedBytes is assigned here, so encodedShorts stays null unless it is set elsewhere,
     * and decodeString reads the byte table.
     */
    static void initDecodeTables() {
        decodeLengthOffset = 87;
        decodeCharOffset = 851401131;
        decodeIndexOffset = 1966987786;
        encodedBytes = new byte[]{};
    }

    /**
     * Adapts an OrspService to NrsService: open, close and query delegate to register, unregister
     * and lookup, which call openSession, closeSession and query on the wrapped service.
     */
    public static final class ServiceWrapper implements NrsService
    {
        private OrspService service;

        /**
         * The no-argument constructor leaves service null, so only instances built with a service
         * can handle calls.
         */
        private ServiceWrapper() {
        }

        public ServiceWrapper(OrspService service) {
            this.service = service;
        }

        /** NrsService.open: register. */
        @Override
        public final long open(String domain) throws RemoteException {
            return register(domain);
        }

        /** NrsService.close: unregister. */
        @Override
        public final void close(long id) throws RemoteException {
            unregister(id);
        }

        /** NrsService.query: lookup. */
        @Override
        public final int query(long id, String domain, NrsQueryHandler nrsQueryHandler) throws RemoteException {
            return lookup(id, domain, nrsQueryHandler);
        }

        @Override
        public final long register(String domain) throws RemoteException {
            return service.openSession(domain);
        }

        @Override
        public final void unregister(long id) throws RemoteException {
            service.closeSession(id);
        }

        @Override
        public final int lookup(long id, String domain, NrsQueryHandler nrsQueryHandler) throws RemoteException {
            // Every lookup passes the fixed value 5000 and false, and wraps the handler in a new
            // inner QueryCallback created with byte 0.
            return service.query(id, domain, 5000, false, nrsQueryHandler.new QueryCallback((byte) 0));
        }
    }
}
