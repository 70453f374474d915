/*
 * A Kotlin Function1 singleton that takes an Exception, interns a string built by table lookup and
 * returns null. initTable, called from the static initializer, sets the table, the char offset and
 * two mode switches. decode then takes its byte, char or int path according to those switches. The
 * parity of the shared counter sum decides which offset invoke passes, and each call steps
 * flowState and flowCounter modulo 128.
 */
package app.core;

import android.text.TextUtils;
import kotlin.jvm.functions.Function1;

final class ExceptionHandlerFunction extends LambdaBase implements Function1 {
    public static final ExceptionHandlerFunction INSTANCE = new ExceptionHandlerFunction();
    // Table and switches of the string decoder
    private static int charOffset;
    private static boolean useBytes;
    private static boolean useChars;
    private static char[] table;
    // Counters that drive the decoder's branch selection
    private static int flowCounter;
    private static int flowState;

    @Override
    public final Object invoke(Object obj) {
        int step = flowState + 121;
        flowCounter = step % 128;
        String message;
        // Both branches pass an empty byte array and null for the char and int inputs; only the
        // offset expression differs.
        if (step % 2 == 0) {
            Intrinsics.checkNotNullParameter((Object) (Exception) obj, "");
            message = decode(new byte[]{}, null, TextUtils.indexOf("", "", 0, 0) + 127, null);
        } else {
            Intrinsics.checkNotNullParameter((Object) (Exception) obj, "");
            message = decode(new byte[]{}, null, 69 - TextUtils.indexOf("", "", 1, 0), null);
        }
        message.intern();
        return null;
    }

    ExceptionHandlerFunction() {
        super(1);
    }

    static {
        flowState = 1;
        initTable();
        int step = flowCounter + 109;
        flowState = step % 128;
    }

    // Decodes an obfuscated string by reverse lookup in the char table
    private static String decode(byte[] byteArray, char[] charArray, int offset, int[] intArray) {
        char[] table = ExceptionHandlerFunction.table;
        int base = charOffset;
        int i = 0;
        // useBytes is tested first, so when both switches are true the byte path is taken and
        // charArray and intArray are never read.
        if (useBytes) {
            int length = byteArray.length;
            char[] result = new char[length];
            for (; i < length; i++) {
                int step = flowCounter + 53;
                flowState = step % 128;
                // Input is read from the end, so output comes out reversed. Each code plus offset
                // indexes the table, and charOffset is subtracted from the char found; example:
                // offset 127 and byte 2 read table[129], giving that char minus 83.
                result[i] = (char) (table[byteArray[length - 1 - i] + offset] - base);
            }
            return new String(result);
        }
        if (useChars) {
            int step = flowCounter + 47;
            flowState = step % 128;
            int length = charArray.length;
            char[] result = new char[length];
            step = flowCounter + 121;
            flowState = step % 128;
            for (; i < length; i++) {
                // Unlike the byte path, this path subtracts offset from each code before the
                // lookup.
                result[i] = (char) (table[charArray[length - 1 - i] - offset] - base);
            }
            String decoded = new String(result);
            step = flowState + 29;
            flowCounter = step % 128;
            return decoded;
        }
        int length = intArray.length;
        char[] result = new char[length];
        while (i < length) {
            int step = flowCounter + 41;
            flowState = step % 128;
            if (step % 2 == 0) {
                result[i] = (char) (table[intArray[(length << 0) * i] >> offset] * base);
                i += 111;
                continue;
            }
            // Same reversed lookup as the char path, with ints as codes.
            result[i] = (char) (table[intArray[length - 1 - i] - offset] - base);
            i++;
        }
        return new String(result);
    }

    /**
     * Both switches are set true, so decode takes the byte path while these values stand.
     */
    static void initTable() {
        charOffset = 83;
        table = new char[]{};
        useChars = true;
        useBytes = true;
    }
}
