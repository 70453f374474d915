/*
 * Error callback for the anti-virus enabled result. It passes the exception to eex, builds a
 * string with decode, interns it and returns ebh.read. The static readCounter and writeCounter are
 * rewritten on each invoke and in the class initializer. initKeys runs before INSTANCE is created,
 * so decode always finds the table and key set.
 */
package app.core;

import android.text.TextUtils;
import android.view.MotionEvent;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

final class AntiVirusErrorHandler extends eez implements edu {
    public static final AntiVirusErrorHandler INSTANCE;
    /**
     * Counters rewritten by modular arithmetic on each call; their parity picks which branch
     * invoke takes.
     */
    private static int readCounter = 1;
    private static int writeCounter;
    /**
     * Grid and key read by decode; initKeys sets both once from the static initializer.
     */
    private static char[] emptyChars;
    private static char key;

    @Override
    public final Object invoke(Object exception) {
        // Both branches pass the exception to eex and give decode an empty array; they differ only
        // in the length and byte offset passed.
        readCounter = (writeCounter + 125) % 128;
        boolean depth = (writeCounter + 125) % 2 == 0;
        String decoded;
        if (depth) {
            eex.IconCompatParcelizer((Object)((Exception)exception), "");
            decoded = decode(32 >> TextUtils.indexOf("", "", 0, 1), new char[]{}, (byte) (45 / MotionEvent.axisFromString("")));
        } else {
            eex.IconCompatParcelizer((Object)((Exception)exception), "");
            decoded = decode(TextUtils.indexOf("", "", 0, 0) + 29, new char[]{}, (byte) (123 - MotionEvent.axisFromString("")));
        }
        decoded.intern();
        Unit unit = ebh.read;
        writeCounter = (readCounter + 47) % 128;
        boolean arg = (readCounter + 47) % 2 != 0;
        if (arg) {
            try {
                Object object = null;
                ((Object)object).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return unit;
    }

    static {
        initKeys();
        INSTANCE = new AntiVirusErrorHandler();
        writeCounter = (readCounter + 105) % 128;
        boolean depth2 = (readCounter + 105) % 2 != 0;
    }

    // Digram substitution over the key's character grid.
    private static String decode(int length, char[] arg, byte b) {
        char[] table = emptyChars;
        char keyChar = key;
        // The output always has exactly length characters. An odd length shifts the last input
        // character down by b alone and drops it from pairing, so the loop sees an even count.
        // Example: length 5 gives chars[4] = arg[4] - b, then pairs 0-1 and 2-3.
        char[] chars = new char[length];
        if (length % 2 != 0) {
            writeCounter = (readCounter + 51) % 128;
            boolean bl = (readCounter + 51) % 2 != 0;
            --length;
            chars[length] = (char)(arg[length] - b);
        }
        if (length > 1) {
            for (int first = 0; first < length; first += 2) {
                char firstChar = arg[first];
                int second = first + 1;
                char secondChar = arg[second];
                // A pair of equal characters skips the grid; each is just shifted down by b.
                if (firstChar == secondChar) {
                    writeCounter = (readCounter + 95) % 128;
                    boolean c3 = (readCounter + 95) % 2 == 0;
                    chars[first] = (char)(firstChar - b);
                    chars[second] = (char)(secondChar - b);
                } else {
                    int row1 = CipherGrid.row(firstChar, keyChar);
                    int column1 = CipherGrid.column(firstChar, keyChar);
                    int row2 = CipherGrid.row(secondChar, keyChar);
                    int column2 = CipherGrid.column(secondChar, keyChar);
                    // Same column: both rows pass through CipherGrid.lookup before indexing.
                    // Different rows and columns: the pair swaps columns, row1 with column2 and
                    // row2 with column1. Same row: both columns pass through lookup instead.
                    if (column1 == column2) {
                        int shifted1 = CipherGrid.lookup(row1, keyChar);
                        int shifted2 = CipherGrid.lookup(row2, keyChar);
                        int index1 = CipherGrid.index(shifted1, column1, keyChar);
                        int index2 = CipherGrid.index(shifted2, column2, keyChar);
                        chars[first] = table[index1];
                        chars[second] = table[index2];
                    } else if (row1 != row2) {
                        int index1 = CipherGrid.index(row1, column2, keyChar);
                        int index2 = CipherGrid.index(row2, column1, keyChar);
                        chars[first] = table[index1];
                        chars[second] = table[index2];
                    } else {
                        int shifted1 = CipherGrid.lookup(column1, keyChar);
                        int shifted2 = CipherGrid.lookup(column2, keyChar);
                        int index1 = CipherGrid.index(row1, shifted1, keyChar);
                        int index2 = CipherGrid.index(row2, shifted2, keyChar);
                        chars[first] = table[index1];
                        chars[second] = table[index2];
                    }
                }
            }
        }
        return new String(chars);
    }

    AntiVirusErrorHandler() {
        super(1);
    }

    /**
     * Sets the grid and key decode reads; the static initializer calls it before INSTANCE is
     * built.
     */
    static void initKeys() {
        emptyChars = new char[]{};
        key = 4;
    }
}
