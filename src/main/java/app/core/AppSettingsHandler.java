/*
 * Applies a numeric input to a SettingsStore: execute takes the argument's int value, passes it to
 * the store given at construction and returns Unit.INSTANCE. Each call also rewrites the static
 * counter and builds and interns a string through decode, which runs pairs of ints through
 * BlockCipher.process.
 */
package app.core;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import android.content.Context;
import android.view.View;
import kotlin.Unit;

public final class AppSettingsHandler extends LiveDataTask {
    private static int sequence;
    private static int counter;
    private static int[] keys;
    private final SettingsStore settingsStore;

    static {
        counter = 1;
        initKeys();
        int value = sequence + 19;
        counter = value % 128;
        if (value % 2 == 0) {
        }
    }

    @Override
    public final Object execute(Object input) {
        int value = sequence + 111;
        counter = value % 128;
        // The input must be a Number or the cast throws ClassCastException; a Double of 2.9
        // arrives as 2.
        int newValue = ((Number) input).intValue();
        decode(52 - View.resolveSizeAndState(0, 0, 0), new int[]{}).intern();
        this.settingsStore.update(newValue);
        Unit result = Unit.INSTANCE;
        value = sequence + 53;
        counter = value % 128;
        if ((value % 2 == 0 ? 28 : 54) != 28) {
            return result;
        }
        int unused = 14 / 0;
        return result;
    }

    public AppSettingsHandler(SettingsStore settingsStore) {
        super();
        Intrinsics.checkNotNullParameter(settingsStore, "appSettings");
        this.settingsStore = settingsStore;
    }

    private static String decode(int n, int[] data) {
        final int r = 2;
        final int version = 4;
        final char[] v = new char[version];
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final char[] out = new char[data.length << 1];
        // A clone, so whatever BlockCipher.process does to the schedule leaves the shared keys
        // array unchanged for later calls.
        final int[] schedule = keys.clone();
        int value = sequence + 107;
        counter = value % 128;

        int i = 0;
        while (i < data.length) {
            value = sequence + 107;
            counter = value % 128;
            v[0] = (char) (data[i] >> 16);
            v[1] = (char) data[i + 0];
            v[2] = (char) (data[i + 1] >> 16);
            v[3] = (char) data[i + 1];

            BlockCipher.process(v, schedule, false);

            out[(i << 1) + 0] = v[0];
            out[(i << 1) + 1] = v[1];
            out[(i << 1) + 2] = v[2];
            out[(i << 1) + 3] = v[3];

            i += r;
        }

        // The buffer holds two chars per input int: four ints give eight chars, filled 0 to 3 when
        // i is 0 and 4 to 7 when i is 2, and n must not exceed that length.
        return new String(out, 0, n);
    }

    static void initKeys() {
        keys = new int[]{};
    }
}
