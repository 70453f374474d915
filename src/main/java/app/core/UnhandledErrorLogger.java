/*
 * Acts as a singleton handler that ErrorObserver passes along with each result: invoke treats its
 * argument as an Exception, writes an "Unhandled error" line to FileLogger and returns ebh.read as
 * the Unit result. The log tag comes from decode, which maps each input value through the
 * signature table and subtracts fileSize. initSignatureData must run before INSTANCE is built, and
 * the static block keeps that order.
 */
package app.core;

import android.view.ViewConfiguration;
import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

final class UnhandledErrorLogger extends eez implements edu {
    private static boolean useCrc;
    // Control-flow counters
    private static int stepState;
    private static boolean isLittleEndian;
    private static char[] signature;
    private static int fileSize;
    public static final UnhandledErrorLogger INSTANCE;
    private static int stepCount;

    static {
        stepCount = 1;
        initSignatureData();
        INSTANCE = new UnhandledErrorLogger();
        int step = stepState + 41;
        stepCount = step % 128;
    }

    @Override
    public final Object invoke(Object value) {
        int step = stepCount + 33;
        stepState = step % 128;
        // A value that is not an Exception fails this cast with a ClassCastException before
        // anything is logged.
        eex.IconCompatParcelizer((Object) (Exception) value, "");
        // getWindowTouchSlop returns a small pixel count, so for any slop under 256 the shift
        // gives 0 and seekStart is 127.
        FileLogger.log("", decode(new byte[]{}, null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null).intern(), "Unhandled error", true);
        Unit result = ebh.read;
        int next = stepState + 89;
        stepCount = next % 128;
        return result;
    }

    private static String decode(byte[] stringData, char[] charData, int seekStart, int[] srcFileStream) {
        int step = stepState + 23;
        stepCount = step % 128;
        int index = 0;
        char[] table = signature;
        int shift = fileSize;
        if (step % 2 == 0) {
            // Throws NullPointerException
            ((UnhandledErrorLogger) null).superHashCode();
        }
        // isLittleEndian is checked before useCrc, and initSignatureData sets both to true, so any
        // call that reaches this point takes this reversed path: output position i reads
        // stringData[length-1-i], adds seekStart to index the table, then subtracts shift.
        if (isLittleEndian) {
            int length = stringData.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int next = stepState + 1;
                stepCount = next % 128;
                // With seekStart at 127, a byte of -127 indexes table[0] and a byte of 0 indexes
                // table[127]; an index past the end of the table throws
                // ArrayIndexOutOfBoundsException.
                result[index] = (char) (table[stringData[length - 1 - index] + seekStart] - shift);
            }
            return new String(result);
        }
        if (useCrc) {
            int length = charData.length;
            char[] result = new char[length];
            int next = stepCount + 59;
            stepState = next % 128;
            for (int charIndex = 0; charIndex < length; charIndex++) {
                int loopStep = stepState + 55;
                stepCount = loopStep % 128;
                result[charIndex] = (char) (table[charData[length - 1 - charIndex] - seekStart] - shift);
            }
            return new String(result);
        }
        int length = srcFileStream.length;
        char[] result = new char[length];
        while (index < length) {
            int next = stepCount + 7;
            stepState = next % 128;
            if (next % 2 != 0) {
                result[index] = (char) (table[srcFileStream[length * 0 - index] % seekStart] - shift);
                index += 69;
                continue;
            }
            result[index] = (char) (table[srcFileStream[length - 1 - index] - seekStart] - shift);
            index++;
        }
        return new String(result);
    }

    UnhandledErrorLogger() {
        super(1);
    }

    static void initSignatureData() {
        fileSize = 180;
        signature = new char[]{};
        useCrc = true;
        isLittleEndian = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
