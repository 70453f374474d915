/*
 * One-argument callback whose invoke ignores the exception it is given, decodes a string with
 * transform, interns it and returns ebh.read. transform splits each int into two chars, runs each
 * group of four chars through BlockCipher.transformBlock with a fresh copy of the static
 * cipherKey, and builds a String from the leading chars. The static initializer fills cipherKey
 * before it creates INSTANCE. Every call steps the two static counters, branchCounter and
 * branchState.
 */
package app.core;

import android.os.SystemClock;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class CorporateBuildErrorHandler extends eez implements edu {
    private static int[] cipherKey;
    private static int branchCounter;
    public static final CorporateBuildErrorHandler INSTANCE;
    private static int branchState;

    static {
        branchState = 1;
        // cipherKey has to be ready before INSTANCE exists, because invoke reaches transform,
        // which clones it.
        initCipherKey();
        INSTANCE = new CorporateBuildErrorHandler();
        int next = branchCounter + 81;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((CorporateBuildErrorHandler) null).baseHashCode();
        }
    }

    @Override
    public final Object invoke(Object exception) {
        int next = branchCounter + 115;
        branchState = next % 128;
        int parity = next % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The decoded string is only interned; the result is not used.
        transform((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23, new int[]{}).intern();
        Unit unit = ebh.read;
        int after = branchState + 109;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            return unit;
        }
        int length = ((Object[]) null).length;
        return unit;
    }

    private static String transform(int i, int[] iArr) {
        int[] iArr2;
        char[] cArr = new char[4];
        // Each int yields two chars (its high and low 16 bits), so the output buffer is twice the
        // input length.
        char[] cArr2 = new char[iArr.length << 1];
        try {
            // The block transform works on a private copy, so the static key stays the same from
            // one call to the next.
            iArr2 = (int[])cipherKey.clone();
            int i2 = 0;
            while (true) {
                if (i2 >= iArr.length) {
                    break;
                }
                int i3 = branchCounter + 117;
                branchState = i3 % 128;
                int i4 = i3 % 2;
                cArr[0] = (char)(iArr[i2] >> 16);
                cArr[1] = (char)iArr[i2];
                // Ints are consumed two at a time: for example, the block at i2 = 2 reads ints 2
                // and 3 and fills output chars 4 to 7.
                int i5 = i2 + 1;
                cArr[2] = (char)(iArr[i5] >> 16);
                cArr[3] = (char)iArr[i5];
                BlockCipher.transformBlock(cArr, iArr2, false);
                cArr2[i2 << 1] = cArr[0];
                cArr2[(i2 << 1) + 1] = cArr[1];
                cArr2[(i2 << 1) + 2] = cArr[2];
                cArr2[(i2 << 1) + 3] = cArr[3];
                i2 += 2;
            }
            // Only the first i chars are kept. invoke passes 22, 23 or 24, depending on whether
            // elapsedRealtime is negative, zero or positive.
            String str = new String(cArr2, 0, i);
            int i6 = branchCounter + 23;
            branchState = i6 % 128;
            int i7 = i6 % 2;
            return str;
        } catch (Exception e) {
            throw e;
        }
    }

    CorporateBuildErrorHandler() {
        super(1);
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
