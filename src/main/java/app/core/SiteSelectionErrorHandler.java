/*
 * One-argument callback that ignores the exception passed in, decodes a string with transform,
 * interns it and returns ebh.read. transform adds add minus the static charOffset to every char,
 * rotates the array left by rotation places and, if asked, reverses it. The static initializer
 * sets charOffset before it builds INSTANCE. Every call steps the static counters branchCounter
 * and branchState.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class SiteSelectionErrorHandler extends eez implements edu {
    private static int charOffset;
    private static int branchCounter;
    public static final SiteSelectionErrorHandler INSTANCE;
    private static int branchState;

    static {
        branchState = 1;
        // charOffset must be set before INSTANCE is created, so that any later transform subtracts
        // 123.
        initCharOffset();
        INSTANCE = new SiteSelectionErrorHandler();
        int next = branchCounter + 21;
        branchState = next % 128;
        int flag = next % 2 == 0 ? 28 : 22;
        if (flag != 22) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object invoke(Object exception) {
        // The counters advance on every call, and % 128 keeps branchState between 0 and 127.
        int next = branchCounter + 15;
        branchState = next % 128;
        int parity = next % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The decoded string is only interned; the result is not used.
        transform((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17, 226 - Gravity.getAbsoluteGravity(0, 0),
                TextUtils.getOffsetAfter("", 0) + 24,
                new char[]{}, true).intern();
        Unit unit = ebh.read;
        int after = branchState + 111;
        branchCounter = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    // Shifts each char, rotates the result left by `rotation` and optionally reverses it.
    private static String transform(int rotation, int add, int length, char[] data, boolean reverse) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char becomes data plus add minus charOffset. invoke passes add = 226 - 0 = 226,
            // so with charOffset 123 the net shift is +103.
            chars[index] = (char) (data[index] + add);
            chars[index] = (char) (chars[index] - charOffset);
        }
        if (rotation > 0) {
            int next = branchCounter + 17;
            branchState = next % 128;
            int parity = next % 2;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotation example: with length 5 and rotation 2, split is 3, so chars 2 to 4 move to
            // the front and chars 0 to 1 move to the end.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int index = 0;
            while (index < length) {
                int next = branchState + 29;
                branchCounter = next % 128;
                if (next % 2 == 0) {
                    // On this branch each slot takes the char at the mirror position; for example,
                    // with length 4, index 0 reads chars[3].
                    reversed[index] = chars[length - index - 1];
                    index++;
                } else {
                    reversed[index] = chars[length * index];
                    index += 108;
                }
                int after = branchState + 93;
                branchCounter = after % 128;
                int afterParity = after % 2;
            }
            int last = branchState + 3;
            branchCounter = last % 128;
            int lastParity = last % 2;
            chars = reversed;
        }
        return new String(chars);
    }

    SiteSelectionErrorHandler() {
        super(1);
    }

    static void initCharOffset() {
        charOffset = 123;
    }
}
