/*
 * Forwards each Boolean the ResourceLoader's watched resource state emits into that loader's
 * result mediator, wrapped as an AsyncResult.SuccessResult. ResourceLoader.execute creates it with
 * itself as the loader and registers it as the mediator's source observer. Before forwarding,
 * onChanged builds a string with decode and interns it without using it. decode turns an encoded
 * char array into text by shifting each char, rotating the array and optionally reversing it.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;

final class ChangeObserver implements Observer<Boolean> {

    // Obfuscation counters; their parity keeps the throwing branches from ever running.
    private static int flowSeed = 1;
    private static int charShift = 43;
    private static int flowState;

    /**
     * The loader whose result mediator receives every value; it is set once, by the constructor.
     */
    private ResourceLoader loader;

    @Override
    public final void onChanged(Boolean it) {
        // The sign of the minimum volume maps to -1, 0 or 1, so the rotation passed to decode is
        // 10, 11 or 12.
        float minVolume = AudioTrack.getMinVolume();
        decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11, TextUtils.indexOf("", '0', 0) + 144,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26,
                new char[]{}, true).intern();

        // resultOf exposes the loader's protected result field. Observer callbacks arrive on the
        // main thread, which LiveData.setValue requires.
        ResourceLoader.resultOf(this.loader).setValue(new AsyncResult.SuccessResult<>(it));

        int step = flowSeed + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            int quotient = 72 / 0;
            return;
        }
    }

    /**
     * The result is built in three steps: each char gets add minus charShift, the array is rotated
     * left by rotation, and then it is reversed if requested. For example, abcd with rotation 1
     * becomes bcda, and reversing that gives adcb.
     */
    private static String decode(int rotation, int add, int length, char[] encoded, boolean reverse) {
        // Returning early here means length is never used for an empty input, so no index error
        // can come from it.
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[length];

        // encoded must hold at least length chars, or the indexing throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            int step = flowSeed + 89;
            flowState = step % 128;
            chars[i] = (char) (encoded[i] + add);
            chars[i] -= charShift;
        }

        // rotation must not exceed length; otherwise split goes negative and System.arraycopy
        // throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // The first rotation chars move to the tail and the rest move to the front. With
            // length 4 and rotation 1, split is 3.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reverse) {
            int step = flowState + 47;
            flowSeed = step % 128;
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int next = flowState + 75;
                flowSeed = next % 128;
                if (next % 2 == 0) {
                    reversed[index] = chars[length * index << 0];
                    index += 58;
                    continue;
                }
                // Mirrors the index, so position 0 takes the last char.
                reversed[index] = chars[length - index - 1];
                index++;
            }
            chars = reversed;
        }

        return new String(chars);
    }

    /**
     * Binds the observer to one loader for its whole life.
     */
    ChangeObserver(ResourceLoader resourceLoader) {
        super();
        this.loader = resourceLoader;
    }

}
