/*
 * Error callback: it checks that its argument is an Exception, calls decrypt with a length and an
 * int array, and interns and discards the result before returning Unit. decrypt unpacks int pairs
 * into 16-bit chars, runs them through BlockCipher.process with a copy of keys, and keeps the
 * requested number of chars.
 */
package app.core;

import android.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PermissionAction extends LambdaBase implements Function1 {
    private static int sequenceA;
    private static int[] keys;
    public static final PermissionAction INSTANCE;
    private static int sequenceB;

    static {
        // Once initKeys and the constructor have run, sequenceB ends at 85.
        sequenceB = 1;
        initKeys();
        INSTANCE = new PermissionAction();
        int i2 = sequenceA + 85;
        sequenceB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i2 = sequenceB + 67;
        sequenceA = i2 % 128;
        boolean odd = i2 % 2 != 0;
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        (odd
                ? decrypt(TextUtils.lastIndexOf("", 'S') + 66, new int[]{})
                : decrypt(33 - TextUtils.lastIndexOf("", '0'), new int[]{})).intern();
        return Unit.INSTANCE;
    }

    // Decrypts pairs of ints into chars with the block cipher
    private static String decrypt(int i, int[] iArr) {
        int i2 = sequenceA + 119;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        char[] cArr = new char[4];
        char[] cArr2 = new char[iArr.length << 1];
        // Working on a clone keeps any changes made by process out of the shared keys.
        int[] iArr2 = (int[]) keys.clone();
        int i4 = 0;
        while (i4 < iArr.length) {
            int i5 = sequenceB + 111;
            sequenceA = i5 % 128;
            int i6 = i5 % 2;
            // Each int supplies its high 16 bits, then its low 16 bits; 0x00410042 gives chars
            // 0x0041 and 0x0042. Each pair yields four chars, written from index 2 * i4.
            cArr[0] = (char) (iArr[i4] >> 16);
            cArr[1] = (char) iArr[i4];
            cArr[2] = (char) (iArr[i4 + 1] >> 16);
            cArr[3] = (char) iArr[i4 + 1];
            BlockCipher.process(cArr, iArr2, false);
            int i7 = i4 << 1;
            cArr2[i7] = cArr[0];
            cArr2[i7 + 1] = cArr[1];
            cArr2[i7 + 2] = cArr[2];
            cArr2[i7 + 3] = cArr[3];
            i4 += 2;
            int i8 = sequenceB + 125;
            sequenceA = i8 % 128;
            int i9 = i8 % 2;
        }
        return new String(cArr2, 0, i);
    }

    PermissionAction() {
        super(1);
    }

    static void initKeys() {
        keys = new int[]{};
    }
}
