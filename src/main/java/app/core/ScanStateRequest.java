/*
 * Exposes whether the antivirus is active as observable results. execute checks its Unit
 * parameter, runs a local string decoder, then adds the scanner's scan state LiveData as a source
 * of the result MediatorLiveData. An observer built in the constructor wraps each non-null Boolean
 * in a SuccessResult and sets it on that same result, so updates flow from the scanner to whoever
 * observes state. Static counters and tables are shared by all instances and set once in the
 * static initializer.
 */
package app.core;

import kotlin.Unit;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class ScanStateRequest extends ObservableTask {
    private final AntivirusScanner scanner;
    /** Whether the antivirus is active; the same LiveData as result. */
    public final MediatorLiveData state = this.result;
    private final Observer<Boolean> stateObserver;
    private static int shift;
    private static int baseChar;
    private static byte[] byteTable;
    private static int base;
    private static int counter = 1;
    private static int nextCounter;
    private static short[] shortTable;

    static {
        initTables();
        int step = counter + 39;
        nextCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void execute(Object params) {
        int step = counter + 29;
        nextCounter = step % 128;
        int parity = step % 2;
        Nulls.checkParameter((Unit) params, "parameters");
        byte key = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int offset = (android.os.Process.myTid() >> 22) - 67;
        short delta = (short) (android.os.Process.getGidForName("") + 1);
        int index = ExpandableListView.getPackedPositionType(0L) - 1671578110;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        unscrambleString(key, offset, delta, index, -1204514352 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern();
        // Each instance always passes its own stateObserver, so adding the same source again on a
        // later call is ignored by MediatorLiveData rather than registered twice.
        result.addSource(scanner.getScanState(), stateObserver);
        step = counter + 75;
        nextCounter = step % 128;
        parity = step % 2;
    }

    public ScanStateRequest(AntivirusScanner antiVirus) {
        super();
        Nulls.checkParameter(antiVirus, "antiVirus");
        this.scanner = antiVirus;
        ScanStateRequest owner = this;
        this.stateObserver = (Observer) new Observer() {
            @Override
            public final void onChanged(Object value) {
                Boolean state = (Boolean) value;
                // Null scan states are dropped, leaving the last result in place.
                if (state != null) {
                    boolean booleanValue = state;
                    // Sources of a MediatorLiveData notify on the main thread, where setValue is
                    // allowed.
                    ScanStateRequest.liveDataOf(owner).setValue(new AsyncResult.SuccessResult<>(booleanValue));
                }
            }
        };
    }

    /**
     * Gives the anonymous observer access to the owner's result LiveData.
     */
    public static final MediatorLiveData liveDataOf(ScanStateRequest owner) {
        int step = counter + 111;
        nextCounter = step % 128;
        MediatorLiveData<AsyncResult<Boolean>> data;
        if (step % 2 == 0) {
            data = owner.result;
        } else {
            data = owner.result;
            int length = ((Object[]) null).length;
        }
        step = counter + 43;
        nextCounter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
            return data;
        }
        return data;
    }

    // Decodes a string from the byte or short table by accumulating xored deltas.
    private static String unscrambleString(byte key, int offset, short delta, int index, int firstChar) {
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder sb = new StringBuilder();
        // With shift at 66, length starts as offset + 66; only a sum of -1 can switch to reading
        // the length from the tables.
        int length = offset + shift;
        int extra = 0;
        int position = 1;
        int fromTable;
        if (length == -1) {
            int step = counter + 53;
            nextCounter = step % 128;
            if (step % 2 == 0) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int step = nextCounter + 53;
                counter = step % 128;
                length = (byte) (step % 2 == 0 ? bytes[base + index] % shift
                        : bytes[base + index] + shift);
            } else {
                // byteTable is set in initTables, so this short table path runs only if byteTable
                // is null.
                length = (short) (shortTable[base + index] + shift);
            }
        }
        // A zero or negative length yields an empty string.
        if (length > 0) {
            int step = nextCounter + 79;
            counter = step % 128;
            int parity = step % 2;
            int start;
            if (parity == 0) {
                // Parsed as ((index % length) << 4) >>> base; Java takes the shift count mod 32,
                // so with base 1671578110 the shift is 30.
                start = index % length << 4 >>> base;
                if (fromTable != 0) {
                    extra = 1;
                }
            } else {
                start = index + length - 2 + base;
                if (fromTable != 0) {
                    extra = 1;
                }
            }
            int cursor = start + extra;
            // The first char is firstChar + baseChar cut to a char; each later char adds the next
            // table value plus delta, xored with key, to the previous char.
            char current = (char) (firstChar + baseChar);
            sb.append(current);
            for (; position < length; position++) {
                byte[] bytes = byteTable;
                int nextCursor;
                short value;
                if (bytes != null) {
                    // The cursor moves backwards one table entry per output char, so start must be
                    // high enough for length - 1 steps.
                    nextCursor = cursor - 1;
                    value = (byte) (bytes[cursor] + delta);
                } else {
                    short[] shorts = shortTable;
                    nextCursor = cursor - 1;
                    value = (short) (shorts[cursor] + delta);
                }
                current += value ^ key;
                cursor = nextCursor;
                sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * Run once from the static initializer; shift, baseChar, base and byteTable feed every decode.
     */
    static void initTables() {
        shift = 66;
        baseChar = 1204514432;
        base = 1671578110;
        byteTable = new byte[]{};
    }

}
