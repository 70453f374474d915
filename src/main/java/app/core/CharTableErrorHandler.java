/*
 * Error callback that runs buildString and then returns the Unit value held in ebh.read.
 * buildString picks one of three paths by flagWrite and flagRead. Each path reads an input array
 * from its last element to its first, looks up table at that element adjusted by offset, and
 * subtracts key. initTable sets key, table and both flags before INSTANCE is built. Both flags end
 * up true, so the byte path is the one taken.
 */
package app.core;

import android.text.TextUtils;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class CharTableErrorHandler extends eez implements edu {
    private static char[] table;
    private static int key;
    private static boolean flagRead;
    private static boolean flagWrite;
    private static int counter = 1;
    public static final CharTableErrorHandler INSTANCE;
    private static int index;

    static {
        // initTable must run first, so that table, key and the flags are set before any
        // buildString call.
        initTable();
        INSTANCE = new CharTableErrorHandler();
        counter = (index + 11) % 128;
        if ((counter % 2 == 0 ? '`' : 'W') != 'W') {
            Object lumberjack = null;
            lumberjack.hashCode();
        }
    }

    CharTableErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // counter's parity picks the offset. indexOf over an empty range is -1, so an odd counter
        // gives 127 and an even one gives -29216. On the first call index is 0, so counter is 59
        // and the offset is 127.
        counter = (index + 59) % 128;
        (counter % 2 != 0
                ? buildString(new byte[]{}, null, TextUtils.indexOf("", '0', 0, 0) + 128, null)
                : buildString(new byte[]{}, null, TextUtils.indexOf("", '\n', 0, 0) * 29216, null)).intern();
        Unit result = ebh.read;
        index = (counter + 125) % 128;
        if (index % 2 != 0) {
            return result;
        } else {
            return result;
        }
    }

    // Decodes a string from the lookup table, shifted by the key.
    private static String buildString(byte[] bytes, char[] chars, int offset, int[] codes) {
        char[] table = CharTableErrorHandler.table;
        int key = CharTableErrorHandler.key;
        int pos = 0;
        // With flagWrite true, this branch sets result[pos] to table[bytes[n - 1 - pos] + offset]
        // - key. For example, bytes {3, 5} with offset 127 read table[132] and then table[130].
        if ((flagWrite ? (char) 1 : 0) == 1) {
            index = (counter + 125) % 128;
            char[] result = new char[bytes.length];
            if (index % 2 != 0) {
                pos = 1;
            }
            for (; pos < result.length; pos++) {
                result[pos] = (char) (table[bytes[result.length - 1 - pos] + offset] - key);
            }
            return new String(result);
        } else {
            // Reached only when flagWrite is false. A false flagRead then takes the codes path,
            // which indexes table by each code minus offset; a true flagRead takes the chars path.
            if ((flagRead ? (char) 21 : (char) 37) != 21) {
                char[] result = new char[codes.length];
                for (int i = 0; i < result.length; i++) {
                    result[i] = (char) (table[codes[result.length - 1 - i] - offset] - key);
                }
                return new String(result);
            } else {
                index = (counter + 49) % 128;
                char[] result = new char[chars.length];
                while (pos < result.length) {
                    index = (counter + 113) % 128;
                    if (index % 2 != 0) {
                        result[pos] = (char) (table[chars[(result.length >> 1) + pos] % offset] / key);
                        pos += 60;
                        continue;
                    }
                    result[pos] = (char) (table[chars[result.length - 1 - pos] - offset] - key);
                    pos++;
                }
                return new String(result);
            }
        }
    }

    static void initTable() {
        key = 118;
        table = new char[]{};
        flagRead = true;
        flagWrite = true;
    }
}
