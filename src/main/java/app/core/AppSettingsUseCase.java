/*
 * Passes a Boolean flag from a handler call into a SettingsStore update and returns Kotlin's Unit.
 * The constructor runs a named check on the store and keeps it. handle casts its argument, runs
 * decode on an empty array, which returns an empty string at once, then calls update. The static
 * counters are shared by all instances, rewritten on each call and kept in 0..127 by the modulo.
 */
package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

public final class AppSettingsUseCase extends BaseHandler {
    private static long cipherKey;
    // Opaque counters; they only steer the branches below.
    private static int callCount;
    private static int stepCount;
    private final SettingsStore appSettings;

    static {
        stepCount = 1;
        initCipherKey();
        // callCount is still 0 at class load, so i is 101 and stepCount becomes 101; 101 is odd,
        // so the branch below is skipped.
        int i = callCount + 101;
        stepCount = i % 128;
        if (i % 2 == 0) {
            ((AppSettingsUseCase) null).superHashCode();
        }
    }

    @Override
    public final Object handle(Object parameters) {
        int i = stepCount + 35;
        callCount = i % 128;
        // A non-Boolean argument throws ClassCastException and a null one throws
        // NullPointerException on unboxing, both before the store is updated.
        boolean enabled = (Boolean) parameters;
        decode(new char[]{}).intern();
        this.appSettings.update(enabled);
        Unit result = Unit.INSTANCE;
        int i2 = callCount + 7;
        stepCount = i2 % 128;
        return result;
    }

    public AppSettingsUseCase(SettingsStore appSettings) {
        Intrinsics.IconCompatParcelizer((Object) appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    // Decodes an obfuscated string with the long key.
    private static String decode(char[] data) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = callCount + 29;
        stepCount = i % 128;
        char shift;
        int size;
        if (i % 2 != 0) {
            shift = data[0];
            size = data.length - 1;
        } else {
            shift = data[1];
            size = data.length >>> 1;
        }
        char[] out = new char[size];
        int index = 1;
        while (index < data.length) {
            int i3 = callCount + 25;
            stepCount = i3 % 128;
            if (i3 % 2 == 0) {
                out[index << 1] = (char) (int) ((data[index] | index << shift) % cipherKey);
                index += 81;
                continue;
            }
            out[index - 1] = (char) (int) (data[index] ^ index * shift ^ cipherKey);
            index++;
        }
        return new String(out);
    }

    static void initCipherKey() {
        cipherKey = -7480243937172070176L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
