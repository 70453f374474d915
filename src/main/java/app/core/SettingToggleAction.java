/*
 * Turns a Boolean argument into a call on the settings store's toggle and returns the shared
 * VoidResult. Before the store is written, handle builds a string through decrypt from the static
 * tables set up by initKeys and interns it without using the result. The static counters sequence
 * and lastSequence are rewritten during calls, and each stays in 0..127 through the modulo.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;
import kotlin.Unit;

public final class SettingToggleAction extends BaseHandler {
    /**
     * Added to decrypt's first argument to give the first output character.
     */
    private static int keys;
    /**
     * Fallback table, read only while keys2 is null.
     */
    private static short[] keys1;
    private static int lastSequence;
    /**
     * Added to a position to turn it into an index into keys1 or keys2.
     */
    private static int indexOffset;
    private static byte[] keys2;
    private static int seed;
    private static int sequence;
    /**
     * Store written by every handle call, fixed at construction.
     */
    private final SettingsStore settings;

    static {
        sequence = 1;
        // Must run before anything reads seed, keys, indexOffset or keys2.
        initKeys();
        int next = lastSequence + 97;
        sequence = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public SettingToggleAction(SettingsStore appSettings) {

        // Rejecting a null store here lets handle call it without a check.
        ParameterChecks.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object handle(Object p1) {
        int next = sequence + 73;
        lastSequence = next % 128;
        // A non-Boolean argument throws ClassCastException and null throws NullPointerException,
        // both before the store is touched.
        boolean enabled = ((Boolean) p1).booleanValue();
        decrypt((byte) KeyEvent.keyCodeFromString(""),
                -93 - (android.os.Process.myTid() >> 22), (short) View.MeasureSpec.getMode(0),
                877995442 - KeyEvent.keyCodeFromString(""), -1286813410 - TextUtils.getTrimmedLength("")).intern();

        settings.setToggle(enabled);

        Unit result = VoidResult.INSTANCE;
        int after = lastSequence + 89;
        sequence = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    // Decodes a string from the key tables, walking them backwards from the start index.
    private static String decrypt(byte mask, int base, short delta, int position, int first) {
        if (keys2 != null && keys2.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder Result = new StringBuilder();

        // A key of -1 means the length is read from the table at indexOffset + position instead of
        // coming from the arguments.
        int key = base + seed;
        boolean fromTable = key == -1;
        if (fromTable) {
            int next = sequence + 13;
            lastSequence = next % 128;
            byte[] table = keys2;
            if (table != null) {
                key = (byte) (table[indexOffset + position] + seed);
            } else {
                key = (short) (keys1[indexOffset + position] + seed);
            }
        }

        // A key of zero or less yields an empty string.
        if (key > 0) {
            int next = lastSequence + 117;
            sequence = next % 128;
            int start;
            int extra;
            if (next % 2 == 0) {
                start = (position >>> key) % 5 + indexOffset;
                extra = fromTable ? 1 : 0;
            } else {
                start = position + key - 2 + indexOffset;
                extra = fromTable ? 1 : 0;
            }
            int cursor = start + extra;
            // Each later character adds the masked table value to the previous one, reading the
            // table downwards from the start index.
            char current = (char) (first + keys);
            Result.append(current);
            for (int count = 1; count < key; count++) {
                int step = sequence + 87;
                lastSequence = step % 128;
                short value;
                if (keys2 != null) {
                    int inner = sequence + 109;
                    lastSequence = inner % 128;
                    byte[] table = keys2;
                    value = (byte) (table[cursor] + delta);
                } else {
                    value = (short) (keys1[cursor] + delta);
                }
                cursor--;
                current += value ^ mask;
                Result.append(current);
            }
            return Result.toString();
        }

        return Result.toString();
    }

    static void initKeys() {
        seed = 92;
        keys = 1286813493;
        indexOffset = -877995442;
        keys2 = new byte[]{};
    }
}
