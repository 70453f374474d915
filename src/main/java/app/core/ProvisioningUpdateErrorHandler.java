/*
 * A one-argument callback that takes an Exception, calls getMessage on it, builds a string through
 * buildString and interns it, then returns ebh.read. The static counters seedA and seedB change on
 * each call and inside buildString, and taking each sum modulo 128 keeps them in 0 to 127. initKey
 * runs first in the static initializer, so key is set before INSTANCE exists and before
 * buildString can run.
 */
package app.core;

import android.graphics.PointF;
import android.view.KeyEvent;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import kotlin.Unit;

final class ProvisioningUpdateErrorHandler extends LambdaBase implements edu {
    private static int seedA = 1;
    private static int key;

    private static int seedB;

    public static final ProvisioningUpdateErrorHandler INSTANCE = new ProvisioningUpdateErrorHandler();

    // Sets the decoding key and advances the obfuscation counters.
    static {
        initKey();
        int counter = seedA + 83;
        seedB = counter % 128;
        if (counter % 2 != 0) {
            Object nothing = null;
            nothing.hashCode();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int counter = seedB + 35;
        seedA = counter % 128;
        Exception exc = (Exception) obj;
        eex.IconCompatParcelizer(exc, "");
        exc.getMessage();
        float length = PointF.length(0.0F, 0.0F);
        // The shift argument is the sign of PointF.length(0, 0), which is 0, plus 17, so it comes
        // to 17.
        buildString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 17, 279 - (byte) KeyEvent.getModifierMetaStateMask(), 38 - KeyEvent.keyCodeFromString(""), new char[]{}, false).intern();
        Unit unit = ebh.read;
        int next = seedB + 85;
        seedA = next % 128;
        if (next % 2 != 0) {
            return unit;
        }
        Object nothing = null;
        nothing.hashCode();
        return unit;
    }

    // Decodes an obfuscated string.
    private static String buildString(int shift, int offset, int length, char[] source, boolean reverse) {
        // Each char is source plus offset minus key. A positive shift then rotates the buffer left
        // by shift: with length 5 and shift 2, abcde becomes cdeab. reverse then flips the order.
        // A non-null empty source returns before any of this.
        if (source != null && source.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] result;
        char[] decoded = new char[length];
        int index = 0;
        while (true) {
            if (!(index < length)) {
                break;
            }
            decoded[index] = (char) (source[index] + offset);
            decoded[index] = (char) (decoded[index] - key);
            index++;
        }
        if (shift > 0) {
            int counter = seedA + 65;
            seedB = counter % 128;
            result = new char[length];
            System.arraycopy(decoded, 0, result, 0, length);
            // split is the number of chars after the first shift; those move to the front and the
            // first shift chars go to the end.
            int split = length - shift;
            System.arraycopy(result, 0, decoded, split, shift);
            System.arraycopy(result, shift, decoded, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                int counter = seedB + 71;
                seedA = counter % 128;
                reversed[i] = decoded[(length - i) - 1];
                int next = seedA + 125;
                seedB = next % 128;
            }
            result = reversed;
        } else {
            result = decoded;
        }
        return new String(result);
    }

    ProvisioningUpdateErrorHandler() {
        super(1);
    }

    static void initKey() {
        key = 177;
    }
}
