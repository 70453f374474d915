package app.core;

import javax.inject.Inject;
import kotlin.Unit;

import android.content.Context;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ScanRequest extends LiveDataTask {
    private static char[] scrambleTable;
    private static int counter = 1;
    private static char scrambleKey;
    private static int nextCounter;
    private final AntivirusScanner scanner;

    static {
        initTables();
        int step = counter + 95;
        nextCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object execute(Object params) {
        int step = nextCounter + 25;
        counter = step % 128;
        int parity = step % 2;
        Nulls.checkParameter((Unit) params, "parameters");
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 26;
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        unscrambleString(length, encoded,
                (byte) (41 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))).intern();
        Integer status = scanner.getStatusCode();
        step = nextCounter + 111;
        counter = step % 128;
        parity = step % 2;
        return status;
    }

    public ScanRequest(AntivirusScanner antiVirus) {
        super();
        Nulls.checkParameter(antiVirus, "antiVirus");
        this.scanner = antiVirus;
    }

    // Decodes a string whose character pairs were scrambled on a character grid.
    private static String unscrambleString(int length, char[] encoded, byte offset) {
        char[] table = scrambleTable;
        char key = scrambleKey;
        char[] decoded = new char[length];
        // an odd trailing character is only shifted
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            int step = counter + 125;
            nextCounter = step % 128;
            int parity = step % 2;
            step = nextCounter + 111;
            counter = step % 128;
            parity = step % 2;
            for (int index = 0; index < length; index += 2) {
                step = counter + 87;
                nextCounter = step % 128;
                parity = step % 2;
                char first = encoded[index];
                int next = index + 1;
                char second = encoded[next];
                if (first == second) {
                    decoded[index] = (char) (first - offset);
                    decoded[next] = (char) (second - offset);
                } else {
                    int firstRow = PlayfairGrid.rowOf(first, key);
                    int firstColumn = PlayfairGrid.columnOf(first, key);
                    int secondRow = PlayfairGrid.rowOf(second, key);
                    int secondColumn = PlayfairGrid.columnOf(second, key);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            step = nextCounter + 23;
                            counter = step % 128;
                            parity = step % 2;
                            int shiftedFirst = PlayfairGrid.next(firstColumn, key);
                            int shiftedSecond = PlayfairGrid.next(secondColumn, key);
                            int firstIndex = PlayfairGrid.cellIndex(firstRow, shiftedFirst, key);
                            int secondIndex = PlayfairGrid.cellIndex(secondRow, shiftedSecond, key);
                            decoded[index] = table[firstIndex];
                            decoded[next] = table[secondIndex];
                        } else {
                            // different row and column: swap the columns
                            int firstIndex = PlayfairGrid.cellIndex(firstRow, secondColumn, key);
                            int secondIndex = PlayfairGrid.cellIndex(secondRow, firstColumn, key);
                            decoded[index] = table[firstIndex];
                            decoded[next] = table[secondIndex];
                        }
                    } else {
                        step = counter + 47;
                        nextCounter = step % 128;
                        parity = step % 2;
                        int shiftedFirst = PlayfairGrid.next(firstRow, key);
                        int shiftedSecond = PlayfairGrid.next(secondRow, key);
                        int firstIndex = PlayfairGrid.cellIndex(shiftedFirst, firstColumn, key);
                        int secondIndex = PlayfairGrid.cellIndex(shiftedSecond, secondColumn, key);
                        decoded[index] = table[firstIndex];
                        decoded[next] = table[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }

    static void initTables() {
        scrambleTable = new char[]{};
        scrambleKey = '\u0004';
    }

    public static final class RequestConfig {
        public Context context;
        public Clock2 clock;
        public Clock2 fallbackClock;

        private RequestConfig() {
        }

        @Inject
        public RequestConfig(Context context, Clock2 clock, Clock2 fallbackClock) {
            this.context = context;
            this.clock = clock;
            this.fallbackClock = fallbackClock;
        }
    }
}
