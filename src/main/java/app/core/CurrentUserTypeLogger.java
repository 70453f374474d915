/*
 * Logs the exception it receives through FileLogger, with a message of "currentUserType " followed
 * by the exception's string form, and returns ebh.read, a kotlin Unit value. GroupResultObserver
 * passes it to R.if_.IconCompatParcelizer as its exception callback. The log tag comes from
 * decodeString, which slices decodeTable; initDecodeState fills that table in the static
 * initializer before INSTANCE is built. Each call steps the static counters decodeIndex and
 * decodeCounter, and those counters only choose between branches.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class CurrentUserTypeLogger extends eez implements edu {
    public static final CurrentUserTypeLogger INSTANCE;
    private static int decodeIndex = 1;
    private static int decodeCounter = 0;
    private static char[] decodeTable;

    static {
        // This must run before INSTANCE is created, so decodeTable is already set when invoke
        // first decodes.
        initDecodeState();
        INSTANCE = new CurrentUserTypeLogger();
        int i = decodeIndex + 97;
        decodeCounter = i % 128;
        if (!(i % 2 == 0)) {
            Object obj = null;
            int length = ((Object[]) obj).length;
        }
    }

    @Override 
    public final Object invoke(Object obj) {
        Exception e = (Exception) obj;
        // The tag is decoded again and interned on every call; the exception text is concatenated
        // through its toString.
        FileLogger.log("", decodeString(new byte[]{}, new int[]{}, true).intern(), ("currentUserType " + e), true);
        Unit unit = ebh.read;
        int i = decodeIndex + 59;
        decodeCounter = i % 128;
        int i2 = i % 2;
        return unit;
    }

    // Decodes a string from a slice of the static table.
    private static String decodeString(byte[] bArr, int[] iArr, boolean z) {
        // iArr needs at least four entries: the start offset in decodeTable, the length, an amount
        // to subtract from each char, and a rotation count.
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        char[] cArr = decodeTable;
        char[] cArr2 = new char[i2];
        // The slice is copied so the later steps never change the shared decodeTable.
        System.arraycopy(cArr, i, cArr2, 0, i2);
        // A non-null bArr turns on a step where each char is doubled, plus one where its flag byte
        // is 1, minus the previous output char; bArr must be at least as long as the slice.
        boolean z2 = bArr == null;
        if (!z2) {
            int i5 = decodeCounter + 17;
            decodeIndex = i5 % 128;
            int i6 = i5 % 2;
            char[] cArr3 = new char[i2];
            char c = 0;
            for (int i7 = 0; i7 < i2; i7++) {
                if (bArr[i7] == 1) {
                    cArr3[i7] = (char) (((cArr2[i7] << 1) + 1) - c);
                } else {
                    cArr3[i7] = (char) ((cArr2[i7] << 1) - c);
                }
                c = cArr3[i7];
            }
            cArr2 = cArr3;
        }
        // A positive count rotates the chars left by that many places: with length 5 and a count
        // of 2, abcde becomes cdeab.
        boolean z3 = i4 > 0;
        if (z3) {
            char[] cArr4 = new char[i2];
            System.arraycopy(cArr2, 0, cArr4, 0, i2);
            System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
            System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
        }
        // z reverses the chars, and invoke always passes true.
        if (z) {
            char[] cArr5 = new char[i2];
            for (int i8 = 0; i8 < i2; i8++) {
                cArr5[i8] = cArr2[(i2 - i8) - 1];
            }
            cArr2 = cArr5;
        }
        // Only a positive third value is subtracted from each char; zero or less leaves the chars
        // as they are.
        if (i3 > 0) {
            int i10 = decodeCounter + 47;
            decodeIndex = i10 % 128;
            int i11 = i10 % 2;
            for (int i12 = 0; i12 < i2; i12++) {
                cArr2[i12] = (char) (cArr2[i12] - iArr[2]);
            }
        }
        String str = new String(cArr2);
        int i13 = decodeCounter + 103;
        decodeIndex = i13 % 128;
        if (!(i13 % 2 == 0)) {
            return str;
        }
        int i14 = 38 / 0;
        return str;
    }

    CurrentUserTypeLogger() {
        super(1);
    }

    /**
     * Runs once from the static initializer to set the table that decodeString slices from.
     */
    static void initDecodeState() {
        decodeTable = new char[]{};
    }
}
