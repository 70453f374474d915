/*
 * One-argument callback bound to a BatteryOptimizationViewModel$3 observer: invoke casts its value
 * to BackgroundRestrictionState and writes it into the owning view model's
 * backgroundRestrictionState mediator, returning ebh.read. Around that write it steps two static
 * counters kept within 0 to 127 and calls a local decode routine whose result is discarded.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import kotlin.Unit;

final class BatteryOptimizationViewModel$3$4 extends eez implements edu {
    private static int stateB = 0;
    private static int stateA = 1;
    private BatteryOptimizationViewModel$3 parent;
    private static char keyChar = '\u79af';
    private static long seedLong = 0L;
    private static int seedInt = 0;

    BatteryOptimizationViewModel$3$4(BatteryOptimizationViewModel$3 observer) {
        super(1);
        parent = observer;
    }

    @Override
    public final Object invoke(Object restriction) {
        // Counter step: with stateA at its initial 1, next is 18 and stateB becomes 18; the modulo
        // keeps the counter within 0 to 127.
        int next = stateA + 17;
        stateB = next % 128;
        int parity = next % 2;
        BackgroundRestrictionState state = (BackgroundRestrictionState) restriction;
        eex.IconCompatParcelizer(state, "");
        // All three arrays passed here are empty, so decode returns at its first check and the
        // interned result is dropped.
        decode(1170920559 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[0], (char) (View.MeasureSpec.getMode(0) + 51053), new char[0], new char[0]).intern();
        // The write uses setValue, which LiveData allows only on the main thread, so observers of
        // backgroundRestrictionState receive the unwrapped state.
        this.parent.viewModel.backgroundRestrictionState.setValue(state);
        Unit unit = ebh.read;
        int after = stateB + 105;
        stateA = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    private static String decode(int i, char[] keyArray1, char seed, char[] cipherChars, char[] keyArray2) {
        if (cipherChars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = stateA + 29;
        stateB = next % 128;
        int parity = next % 2;
        // Working on copies leaves the caller's arrays unchanged by the XOR and addition below;
        // once cipherChars is non-empty, keyArray1 needs at least one element and keyArray2 at
        // least three.
        char[] localCopy1 = (char[]) keyArray1.clone();
        char[] localCopy2 = (char[]) keyArray2.clone();

        localCopy1[0] = (char) (localCopy1[0] ^ seed);
        localCopy2[2] += (char) i;

        int length = cipherChars.length;
        char[] output = new char[length];
        int j = 0;

        while (j < length) {
            int loopNext = stateB + 121;
            stateA = loopNext % 128;
            int loopParity = loopNext % 2;

            // Deobfuscate the current character
            try {
                KeyMixer.mix(localCopy1, localCopy2, j);
                // Since + binds tighter than &, the key slot is (j + 3) & 3, cycling 3, 0, 1, 2;
                // the XOR with the long seed widens to long and the char cast keeps the low 16
                // bits.
                char decryptedChar = (char) (((cipherChars[j] ^ localCopy1[j + 3 & 3]) ^ seedLong ^ seedInt ^ keyChar));
                output[j] = decryptedChar;
            } catch (Exception e) {
                throw e;
            }
            j++;

            int tailNext = stateB + 23;
            stateA = tailNext % 128;
            int tailParity = tailNext % 2;
        }

        return new String(output);
    }
}
