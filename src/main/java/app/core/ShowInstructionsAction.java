/*
 * A singleton one-argument lambda that takes an Exception, builds and interns a string through
 * decode, ignores the exception itself and returns Unit.
 */
package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowInstructionsAction extends Lambda implements Function1 {
    private static int decodeShift;
    public static final ShowInstructionsAction INSTANCE;

    static {
        initShift();
        INSTANCE = new ShowInstructionsAction();
    }

    ShowInstructionsAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        invoke((Exception) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Exception exception) {
        // The three int arguments combine constants with ViewConfiguration values shifted right by
        // 8 or 16 bits, and they serve as rotation, added amount and length.
        decode(23 - (ViewConfiguration.getScrollBarSize() >> 8),
                215 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23,
                new char[]{}, true).intern();
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing it.
    private static String decode(int rotation, int add, int length, char[] encoded, boolean reverse) {
        // length must not exceed encoded.length, or the loop reads past the array. Each char is
        // raised by add and lowered by decodeShift; for example, 65 with add 215 and shift 113
        // gives 167.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (encoded[index] + add);
            chars[index] = (char) (chars[index] - decodeShift);
        }
        // Moves the first rotation chars to the end: with length 5 and rotation 2, "abcde" becomes
        // "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after rotation, so swapping the two steps would change the result.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    static void initShift() {
        // Set in the static block before INSTANCE is built, so every invoke sees it.
        decodeShift = 113;
    }
}
