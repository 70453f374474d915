/*
 * Observer that the view model attaches to backgroundRestrictionResult. For each AsyncResult,
 * onChanged checks the value through eex under the label "result" and hands it to
 * R.if_.IconCompatParcelizer with three callbacks. The first is a BatteryOptimizationViewModel$3$4
 * bound to this observer, which takes a BackgroundRestrictionState. The second is the $3$2
 * singleton, which takes an Exception, and the third is the $3$3 singleton, which takes nothing.
 * The viewModel field is what $3$4 writes through.
 */
package app.core;

import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class BatteryOptimizationViewModel$3 implements Observer {
    private static long seedLong = 0L;

    private static char keyChar = '\ub292';

    private static int stateA = 0; // Obfuscation-related state
    private static int seedInt = 0;

    private static int stateB = 1; // Obfuscation-related state

    private static String decode(int i, char[] key1, char key2, char[] cipherText, char[] key3) {
        if (cipherText.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int current;
        try {
            current = stateB;
        } catch (Exception e) {
            throw e;
        }
        int shifted = current + 81;
        int nextState = shifted % 128;
        try {
            stateA = nextState;
        } catch (Exception e) {
            throw e;
        }
        int parity = shifted % 2;
        // Copies keep the caller's arrays unchanged; once cipherText is non-empty, key1 needs one
        // element and key3 three.
        char[] localKey1 = key1.clone();
        char[] localKey2 = key3.clone();


        localKey1[0] = (char) (localKey1[0] ^ key2);
        localKey2[2] = (char) (localKey2[2] + ((char) i));
        int length = cipherText.length;
        char[] plainText = new char[length];

        int index = 0;
        int k = stateB + 61;
        // Before each length check, stateA is set from k. That is stateB + 61 on the first pass
        // and stateB + 93 after each character, so with stateB at 1 stateA becomes 62, then 94.
        while (true) {
            stateA = k % 128;
            int loopParity = k % 2;
            if (index >= length) {
                return new String(plainText);
            }

            // Deobfuscate the current character
            KeyMixer.mix(localKey1, localKey2, index);
            // (index + 3) % 4 picks key slots 3, 0, 1, 2 in turn.
            char decodedChar = (char) (cipherText[index] ^ localKey1[(index + 3) % 4] ^ seedLong ^ seedInt ^ keyChar);
            plainText[index] = decodedChar;
            index++;

            k = stateB + 93;
        }
    }

    final BatteryOptimizationViewModel viewModel;


    BatteryOptimizationViewModel$3(BatteryOptimizationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        // makeMeasureSpec(0, 0) is 0 and the arrays are empty, so decode returns at its first
        // check; the interned value is not kept.
        decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 2088041034, new char[0], (char) (51701 - (ViewConfiguration.getWindowTouchSlop() >> 8)), new char[0], new char[0]).intern();
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
        R.if_.IconCompatParcelizer(result, (edu) new BatteryOptimizationViewModel$3$4(this), (edu) BatteryOptimizationViewModel$3$2.instance, (edt) BatteryOptimizationViewModel$3$3.instance);
        int next = stateA + 109;
        stateB = next % 128;
        int parity = next % 2;
    }
}
