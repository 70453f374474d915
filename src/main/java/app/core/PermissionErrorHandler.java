/*
 * Error callback for permission results. It passes the exception to eex, builds a string with
 * decode from an empty byte array, interns it and returns ebh.read. The class initializer resets
 * readCounter, runs initFlags before INSTANCE is created and then updates the counters, which
 * invoke and decode also rewrite. decode reads the table, base and flags that initFlags sets.
 */
package app.core;

import android.os.Process;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

final class PermissionErrorHandler extends eez implements edu {
    public static final PermissionErrorHandler INSTANCE;
    /**
     * Counters rewritten by modular arithmetic; their parity picks branches.
     */
    private static int readCounter = 1;
    private static int writeCounter;
    /**
     * Set once by initFlags. base is subtracted from each looked-up character, table maps values
     * to characters, and the two flags choose which input array decode reads.
     */
    private static int base;
    private static char[] table;
    private static boolean useChars;
    private static boolean useBytes;

    @Override
    public final Object invoke(Object exception) {
        writeCounter = (readCounter + 3) % 128;
        boolean depth = (readCounter + 3) % 2 == 0;
        eex.IconCompatParcelizer((Object)((Exception)exception), "");
        byte[] bytes = new byte[]{};
        char[] unused = null;
        // Elapsed CPU time is never negative, so signum yields 0 or 1 and the offset is 126 or
        // 127.
        int length = 126 + Long.signum(Process.getElapsedCpuTime());
        try {
            decode(bytes, unused, length, null).intern();
        } catch (Exception exception1) {
            throw exception1;
        }
        Unit unit = ebh.read;
        readCounter = (writeCounter + 25) % 128;
        boolean depthEven = (writeCounter + 25) % 2 == 0;
        if (depthEven) {
            try {
                int quotient = 12 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return unit;
    }

    static {
        readCounter = 1;
        initFlags();
        INSTANCE = new PermissionErrorHandler();
        readCounter = (writeCounter + 5) % 128;
        boolean depth2 = (writeCounter + 5) % 2 == 0;
        if (depth2) {
            try {
                Object object = null;
                ((Object)object).hashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    // Maps the encoded values, last to first, through the character table.
    private static String decode(byte[] arg, char[] argChars, int offset, int[] argInts) {
        char[] chars;
        int base;
        boolean useBytes;
        writeCounter = (readCounter + 109) % 128;
        boolean length2 = (readCounter + 109) % 2 != 0;
        if (length2) {
            chars = table;
            base = PermissionErrorHandler.base;
            useBytes = PermissionErrorHandler.useBytes;
            try {
                int quotient = 33 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            chars = table;
            base = PermissionErrorHandler.base;
            useBytes = PermissionErrorHandler.useBytes;
        }
        // useBytes is tested before useChars, and initFlags sets both true, so the byte branch is
        // the one that runs.
        if (useBytes == true) {
            int length3 = arg.length;
            char[] decoded = new char[length3];
            int i = 0;
            while (i < length3) {
                try {
                    writeCounter = (readCounter + 31) % 128;
                    boolean mult3 = (readCounter + 31) % 2 == 0;
                    if (mult3) {
                        // Reads the input from the end, adds offset to index the table, then
                        // subtracts base; arg {2, 5} with offset 1 gives table[6] - base, then
                        // table[3] - base.
                        decoded[i] = (char)(chars[arg[length3 - 1 - i] + offset] - base);
                        ++i;
                    } else {
                        decoded[i] = (char)(chars[arg[length3 / 0 >>> i] << offset] >>> base);
                        i += 76;
                    }
                } catch (Exception exception) {
                    throw exception;
                }
            }
            // With an empty byte array the loop never runs, so neither table nor offset is used.
            return new String(decoded);
        }
        boolean cond = useChars ? true : false;
        if (cond) {
            int length4 = argChars.length;
            char[] decoded = new char[length4];
            int j = 0;
            while (j < length4) {
                readCounter = (writeCounter + 25) % 128;
                boolean mult4 = (writeCounter + 25) % 2 == 0;
                if (!mult4) {
                    // Same reversed walk as the byte branch, but offset is subtracted instead of
                    // added.
                    decoded[j] = (char)(chars[argChars[length4 - 1 - j] - offset] - base);
                    ++j;
                } else {
                    decoded[j] = (char)(chars[argChars[length4 + 0 >>> j] >> offset] >>> base);
                    j += 29;
                }
            }
            return new String(decoded);
        }
        int length5 = argInts.length;
        char[] decoded = new char[length5];
        int j = 0;
        while (j < length5) {
            writeCounter = (readCounter + 65) % 128;
            boolean mult5 = (readCounter + 65) % 2 == 0;
            // Int branch: reversed walk, offset subtracted, base subtracted.
            decoded[j] = (char)(chars[argInts[length5 - 1 - j] - offset] - base);
            writeCounter = (readCounter + 17) % 128;
            boolean add3 = (readCounter + 17) % 2 != 0;
            ++j;
        }
        return new String(decoded);
    }

    PermissionErrorHandler() {
        super(1);
    }

    /**
     * Must run before decode; the static initializer calls it ahead of creating INSTANCE.
     */
    static void initFlags() {
        base = 168;
        table = new char[]{};
        useChars = true;
        useBytes = true;
    }
}
