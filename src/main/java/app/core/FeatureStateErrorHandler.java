/*
 * Error callback for the feature UI-state observer. It runs buildString, leaves featureState as it
 * was, and returns the Unit value held in ebh.read. buildString adds offset and subtracts key from
 * each char, rotates left by shift, and reverses the array when asked. key comes from initCounter,
 * which the static block runs before INSTANCE is created.
 */
package app.core;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class FeatureStateErrorHandler extends eez implements edu {
    private static int key;
    private static int counter = 1;
    public static final FeatureStateErrorHandler INSTANCE;
    private static int index;

    static {
        initCounter();
        INSTANCE = new FeatureStateErrorHandler();
        counter = (index + 63) % 128;
        if ((counter % 2 == 0 ? 1 : 56) != 56) {
            int unused = 85 / 0;
        }
    }

    FeatureStateErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        index = (counter + 7) % 128;
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216, so the offset is
        // 121.
        buildString(26 - KeyEvent.getDeadChar(0, 0), Color.rgb(0, 0, 0) + 16777337,
                Long.signum(ExpandableListView.getPackedPositionForGroup(0)) + 26, new char[]{}, true).intern();
        Unit result = ebh.read;
        index = (counter + 79) % 128;
        if (index % 2 == 0) {
            Object der = null;
            der.hashCode();
        }
        return result;
    }

    static void initCounter() {
        key = 17;
    }

    // Decodes a string: shifts each char by the offset and key, rotates and optionally reverses.
    private static String buildString(int shift, int offset, int length, char[] chars, boolean reverse) {
        char[] result = new char[length];
        // Each char becomes char + offset - key, kept to 16 bits by the cast. With offset 121 and
        // key 17, that is a net shift of +104.
        for (int i1 = 0; i1 < length; i1++) {
            result[i1] = (char) (chars[i1] + offset);
            result[i1] = (char) (result[i1] - key);
        }
        // Rotates left by shift, so that length 4 and shift 1 turn ABCD into BCDA. shift must not
        // exceed length, or arraycopy throws.
        if (shift > 0) {
            index = (counter + 33) % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int rest = length - shift;
            System.arraycopy(copy, 0, result, rest, shift);
            System.arraycopy(copy, shift, result, 0, rest);
            index = (counter + 125) % 128;
        }
        // Reversal copies result back to front, so that position i takes the char at length - 1 -
        // i.
        if (reverse) {
            char[] buffer = new char[length];
            for (int i = 0; i < length; i++) {
                buffer[i] = result[length - i - 1];
            }
            counter = (index + 123) % 128;
            result = buffer;
        }
        return new String(result);
    }
}
