/*
 * A singleton one-argument function for exceptions: invoke passes its argument to
 * eex.IconCompatParcelizer under the label "exception", runs decode on an empty array, interns and
 * drops the result, and returns ebh.read. decode runs the input through Cipher2.decrypt with
 * keyValue, rewrites chars from a start offset in a loop, and keeps what follows the first four
 * chars. Both methods share counterA and counterB: each step adds a constant and keeps the sum mod
 * 128, and the sum's parity picks the branches in decode.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

final class CipherDecryptErrorHandler extends eez implements edu {
    private static int counterA;
    private static long keyValue;
    public static final CipherDecryptErrorHandler INSTANCE;
    private static int counterB;

    static {
        counterB = 1;
        // keyValue is set before INSTANCE is built, so it is in place before any invoke on
        // INSTANCE.
        initKey();
        INSTANCE = new CipherDecryptErrorHandler();
        int i = counterA + 109;
        counterB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = counterB + 5;
        counterA = i % 128;
        int i1 = i % 2;
        eex.IconCompatParcelizer((Exception) p1, "exception");
        decode(new char[]{}).intern();
        Unit unit = ebh.read;
        int i2 = counterA + 101;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int x = 80 / 0;
            return unit;
        }
        return unit;
    }

    // Decodes an encoded string with the static key; the first four chars are skipped.
    private static String decode(char[] input) {
        int i = counterA + 59;
        counterB = i % 128;
        char[] decrypted;
        int offset;
        // With counterA at 0 the sum is 59, which is odd, so the rewrite starts at offset 4; an
        // even sum starts it at 2.
        if (i % 2 != 0) {
            decrypted = Cipher2.decrypt(keyValue, input);
            offset = 4;
        } else {
            decrypted = Cipher2.decrypt(keyValue, input);
            offset = 2;
        }
        while (offset < decrypted.length) {
            int i2 = counterB + 79;
            counterA = i2 % 128;
            if (i2 % 2 != 0) {
                decrypted[offset] = (char) (int) ((decrypted[offset] | decrypted[offset / 2]) + (offset >> 4) % keyValue);
                offset += 102;
            } else {
                decrypted[offset] = (char) (int) (decrypted[offset] ^ decrypted[offset % 4] ^ (offset - 4) * keyValue);
                offset++;
            }
            int i3 = counterB + 87;
            counterA = i3 % 128;
            int i4 = i3 % 2;
        }
        return new String(decrypted, 4, decrypted.length - 4);
    }

    CipherDecryptErrorHandler() {
        super(1);
    }

    static void initKey() {
        keyValue = 964439221543036868L;
    }
}
