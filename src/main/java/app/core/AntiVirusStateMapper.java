/*
 * Maps the antivirus-active AsyncResult stream to the Boolean behind the settings toggle. A
 * success yields its Boolean value. An error is logged through FileLogger with the result's text
 * and yields false, and any other result also yields false. The counter and index statics are
 * stepped modulo 128 as the code runs; invoke's returned Boolean does not depend on them.
 * buildString turns a char array into a string by shifting each char, rotating the array and
 * optionally reversing it, using the key that initKey sets.
 */
package app.core;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.core.edu;
import app.core.eez;

final class AntiVirusStateMapper extends eez implements edu {
    private static int key;
    public static final AntiVirusStateMapper INSTANCE;
    private static int counter;
    private static int index;

    static {
        counter = 1;
        // initKey runs before INSTANCE is built, so key is set ahead of any buildString call.
        initKey();
        INSTANCE = new AntiVirusStateMapper();
        index = (counter + 115) % 128;
        if ((index % 2 != 0 ? 'N' : '/') != '/') {
            Object state = null;
            state.hashCode();
        }
    }

    AntiVirusStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        boolean z = false;
        AsyncResult antivirusFeatureUIState = (AsyncResult) p1;
        // The char comparison is only an instanceof test: a success picks '/', which differs from
        // '\f', so this branch runs.
        if ((antivirusFeatureUIState instanceof AsyncResult.SuccessResult ? '/' : '\f') != '\f') {
            index = (counter + 83) % 128;
            AsyncResult.SuccessResult result = (AsyncResult.SuccessResult) antivirusFeatureUIState;
            // getPackedPositionGroup(0L) is 0, so sk is 17. The maximum key code is far below
            // 65536, so shifting it right by 16 gives 0 and rgb is 239.
            int sk = 17 - ExpandableListView.getPackedPositionGroup(0L);
            int rgb = (KeyEvent.getMaxKeyCode() >> 16) + 239;
            buildString(sk, rgb, Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 25, new char[]{}, true).intern();
            // A success value that is not a Boolean throws ClassCastException, and a null value
            // throws NullPointerException on unboxing.
            z = (Boolean) result.value;
        } else if (antivirusFeatureUIState instanceof AsyncResult.ErrorResult) {
            // An error is logged as "antiVirusActive " followed by the result's string form, and
            // then falls through to return false.
            StringBuilder append2 = new StringBuilder().append("antiVirusActive ").append(antivirusFeatureUIState);
            // These arguments come out the same as in the success branch. lastIndexOf on an empty
            // string is -1, giving 17. resolveSize(0, 0) is 0, giving 239. A zero vector's length
            // is 0, giving 26. The success branch's positive action-key timeout has signum 1,
            // which also gives 26.
            int loggerTag1 = 16 - TextUtils.lastIndexOf("", '0');
            int loggerTag2 = View.resolveSize(0, 0) + 239;
            float length = PointF.length(0.0F, 0.0F);
            FileLogger.log("", buildString(loggerTag1, loggerTag2, 26 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), new char[]{}, true).intern(), append2.toString(), true);
        }
        // z is still false for any result that is neither a success nor an error.
        Boolean result2 = z;
        index = (counter + 125) % 128;
        return result2;
    }

    static void initKey() {
        key = 135;
    }

    // Decodes a string: shifts each char by the offset and key, rotates and optionally reverses.
    private static String buildString(int pos, int offset, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] output = new char[length];
        counter = (index + 123) % 128;
        // Each output char is the input char plus offset minus key, wrapped to 16 bits by the char
        // cast. For example, input 97 with offset 239 and key 135 gives 201.
        for (int i = 0; i < length; i++) {
            output[i] = (char) (chars[i] + offset);
            output[i] = (char) (output[i] - key);
        }

        // Rotates left by pos, moving the first pos chars to the end. For example, length 5 and
        // pos 2 turn ABCDE into CDEAB. pos must not exceed length, or arraycopy throws.
        if (pos > 0) {
            counter = (index + 3) % 128;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int i = length - pos;
            System.arraycopy(copy, 0, output, i, pos);
            System.arraycopy(copy, pos, output, 0, i);
            index = (counter + 49) % 128;
        }
        if (reverse) {
            int i = 0;
            char[] data = new char[length];
            while (i < length) {
                counter = (index + 67) % 128;
                if (counter % 2 == 0) {
                    data[i] = output[(length << i) * 1];
                    i += 34;
                    continue;
                }
                // Mirrors the array, so position i takes the char at length - 1 - i.
                data[i] = output[length - i - 1];
                i++;
            }
            output = data;
        }
        return new String(output);
    }
}
