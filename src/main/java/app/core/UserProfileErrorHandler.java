/*
 * Error callback that runs buildString and then returns the Unit value held in ebh.read.
 * buildString chooses among three paths by flagA and flagB. Each path reads its input array from
 * the last element to the first, looks up table at that element adjusted by offset, and subtracts
 * key. initTables sets key, table and both flags before INSTANCE is built. With flagA true, the
 * byte path is the one that runs.
 */
package app.core;

import android.graphics.ImageFormat;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class UserProfileErrorHandler extends eez implements edu {
    private static char[] table;
    private static int key;
    private static boolean flagA;
    private static boolean flagB;
    private static int index = 1;
    public static final UserProfileErrorHandler INSTANCE;
    private static int counter;

    static {
        // initTables runs before INSTANCE is built, so key, table and the flags are set before any
        // decoding.
        initTables();
        INSTANCE = new UserProfileErrorHandler();
        index = (counter + 63) % 128;
        if ((index % 2 == 0 ? 'U' : '\r') != '\r') {
            Object data = null;
            data.hashCode();
        }
    }

    UserProfileErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        counter = (index + 69) % 128;
        // For format 0, which is ImageFormat.UNKNOWN, getBitsPerPixel returns -1, so the offset is
        // 127.
        buildString(new byte[]{}, null, ImageFormat.getBitsPerPixel(0) + 128, null).intern();
        Unit result = ebh.read;
        index = (counter + 77) % 128;
        if (index % 2 == 0) {
            return result;
        } else {
            return result;
        }
    }

    static void initTables() {
        key = 169;
        table = new char[]{};
        flagB = true;
        flagA = true;
    }

    // Decodes a string from the lookup table, shifted by the key.
    private static String buildString(byte[] bytes, char[] chars, int offset, int[] codes) {
        char[] table = UserProfileErrorHandler.table;
        int key = UserProfileErrorHandler.key;
        int pos = 0;
        if ((flagA ? (char) 86 : (char) 31) == 31) {
            // Reached only when flagA is false. flagB then picks the codes path when it is false
            // and the chars path when it is true.
            if ((flagB ? (char) 'T' : (char) 28) != 'T') {
                char[] ch = new char[codes.length];
                while (pos < ch.length) {
                    index = (counter + 23) % 128;
                    if (index % 2 == 0) {
                        ch[pos] = (char) (table[codes[(ch.length << 1) / pos] >>> offset] / key);
                        pos += 59;
                        continue;
                    }
                    ch[pos] = (char) (table[codes[ch.length - 1 - pos] - offset] - key);
                    pos++;
                }
                return new String(ch);
            } else {
                index = (counter + 85) % 128;
                char[] ch = new char[chars.length];
                for (pos = 0; pos < ch.length; pos++) {
                    counter = (index + 113) % 128;
                    ch[pos] = (char) (table[chars[ch.length - 1 - pos] - offset] - key);
                }
                return new String(ch);
            }
        } else {
            char[] decoded = new char[bytes.length];
            for (; pos < decoded.length; pos++) {
                // Sets decoded[pos] to table[bytes[n - 1 - pos] + offset] - key. For example,
                // bytes {2, 9} with offset 127 read table[136] and then table[129].
                decoded[pos] = (char) (table[bytes[decoded.length - 1 - pos] + offset] - key);
            }
            String str = new String(decoded);
            index = (counter + 59) % 128;
            return str;
        }
    }
}
