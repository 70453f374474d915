/*
 * Turns an Exception into UserType.UNKNOWN after logging "currentUserType" plus the exception
 * through FileLogger. invoke casts its argument and calls onError on both branches. onError builds
 * the message and gets its log tag from decode. decode reads the alphabet table using the shift
 * and mode flags, which initDecoder sets during class setup, before INSTANCE is built.
 */
package app.core;

import android.graphics.Color;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UserTypeErrorHandler extends Lambda implements Function1 {
    /**
     * decode checks this flag first; when it is true, the byte input is used and the char and int
     * inputs are ignored.
     */
    private static boolean decodeBytes;
    // Branch counters that only steer the control flow.
    private static int branchSeed = 1;
    private static char[] alphabet;
    /**
     * Consulted only when decodeBytes is false: true selects the char input and false the int
     * input.
     */
    private static boolean decodeChars;
    /**
     * Subtracted from every table character that decode selects.
     */
    private static int shift;
    public static final UserTypeErrorHandler INSTANCE;
    private static int branchState;

    static {
        try {
            initDecoder();
            INSTANCE = new UserTypeErrorHandler();
        } catch (Exception e) {
            throw e;
        }
        // branchSeed is 1 here, so step is 112 and branchState becomes 112.
        int step = branchSeed + 111;
        branchState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object invoke(Object it) {
        int entryStep = branchSeed + 7;
        branchState = entryStep % 128;
        UserType userType;
        // Both arms call onError with the same argument; an argument that is not an Exception
        // fails the cast.
        if ((entryStep % 2 == 0 ? 63 : 7) != 63) {
            userType = onError((Exception) it);
            try {
                ((UserTypeErrorHandler) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                userType = onError((Exception) it);
            } catch (Exception e) {
                throw e;
            }
        }
        int exitStep = branchState + 39;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return userType;
    }

    // Logs the failure and falls back to an unknown user type.
    private static UserType onError(Exception it) {
        Intrinsics.checkNotNullParameter((Object) it, "");
        StringBuilder builder = new StringBuilder().append("currentUserType ").append(it);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so decode receives offset
        // -16777089 + 16777216 = 127.
        FileLogger.log("",
                decode(new byte[]{}, null, -16777089 - Color.rgb(0, 0, 0), null).intern(),
                builder.toString(), true);
        UserType userType = UserType.UNKNOWN;
        int step = branchState + 13;
        branchSeed = step % 128;
        int parity = step % 2;
        return userType;
    }

    // Decodes an obfuscated string from the character table.
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        try {
            char[] table;
            try {
                table = alphabet;
            } catch (Exception e) {
                throw e;
            }
            int shift;
            int index;
            int byteMode;
            Exception e;
            try {
                shift = UserTypeErrorHandler.shift;
                boolean useBytes = decodeBytes;
                index = 0;
                byteMode = useBytes ? 1 : 0;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            // initDecoder sets decodeBytes, so decode goes straight to the byte loop at the end;
            // this block runs only when that flag is false.
            if (byteMode != 1) {
                if (decodeChars) {
                    int step = branchSeed + 99;
                    branchState = step % 128;
                    int length;
                    char[] out;
                    if (step % 2 != 0) {
                        length = chars.length;
                        out = new char[length];
                        index = 1;
                    } else {
                        length = chars.length;
                        out = new char[length];
                    }
                    // Characters are read from the end of the input backwards, and offset is
                    // subtracted from each one before it indexes the table.
                    for (; index < length; index++) {
                        out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                    }
                    return new String(out);
                }
                int length = ints.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
                }
                String result = new String(out);
                int parity;
                try {
                    int step = branchSeed + 67;
                    branchState = step % 128;
                    parity = step % 2;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                if (parity != 0) {
                    try {
                        int trap = 88 / 0;
                        return result;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                return result;
            }
            // Byte path: out[0] comes from the last byte, and the byte is added to offset rather
            // than subtracted. For example, with offset 127 a byte of -100 selects table[27],
            // minus shift.
            int length = bytes.length;
            char[] out = new char[length];
            for (; (index < length ? 27 : 14) == 27; index++) {
                out[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(out);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    UserTypeErrorHandler() {
        super(1);
    }

    /**
     * Runs once from class setup before INSTANCE is assigned; decode reads all four values set
     * here.
     */
    static void initDecoder() {
        shift = 149;
        alphabet = new char[]{};
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * The unchecked rethrow that class setup and decode use to pass any Throwable through as it
     * is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
