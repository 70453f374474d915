/*
 * Clears the injected SettingsStore and returns Boolean.FALSE. Before clearing, execute decodes
 * and interns a string it does not keep. decode looks each input value up in table, subtracts
 * offset, and walks the input from its end, so the output order is reversed. flagB and flagA
 * decide whether the byte, int or char array is read. init, run from the static block, sets the
 * flags, table and offset before first use. The PreferenceReader given to the constructor is only
 * null-checked.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;
import kotlin.Unit;

public final class SettingsCacheAction extends LiveDataTask {
    private final SettingsStore settingsStore;
    private static int slot;
    private static int state;

    @Override
    public final Object execute(Object parameters) {
        int x = ((slot + 41) % 128);
        state = x;

        int z = x % 2;
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");

        // TextUtils.indexOf on an empty string finds nothing and returns -1, so k is 127.
        String limit = decode(new byte[0], null, TextUtils.indexOf("", '0', 0, 0) + 128, null);
        limit.intern();

        this.settingsStore.clear();

        int x2 = ((slot + 45) % 128);
        state = x2;

        int z2 = x2 % 2;

        return Boolean.FALSE;
    }

    public SettingsCacheAction(SettingsStore appSettings, PreferenceReader buildConfig) {
        Intrinsics.checkNotNullParameter(appSettings, "appSettings");
        Intrinsics.checkNotNullParameter(buildConfig, "buildConfig");
        this.settingsStore = appSettings;
    }

    // Decodes an obfuscated string by reverse lookup in the char table.
    private static String decode(byte[] bytes, char[] chars, int k, int[] ints) {

        char[] table = SettingsCacheAction.table;
        int base = offset;


        // flagB takes precedence. When it is set, the byte path runs and chars and ints are
        // ignored, so bytes must be non-null.
        if (flagB) {
            int len = bytes.length;
            char[] out = new char[len];

            for (int i = 0; i < len; i++) {
                // src counts down from len - 1, so the last input element becomes the first output
                // char. With three inputs, out[0] comes from index 2.
                int src = len - 1 - i;

                out[i] = (char)((table[bytes[src] + k]) - base);
            }

            return new String(out);
        }

        // flagA ^ true is the same as !flagA. The int path runs only when flagA is false;
        // otherwise the char path below runs.
        if (flagA ^ true) {
            int len = ints.length;
            char[] out = new char[len];

            int i = 0;
            while (i < len) {
                int x = ((slot + 97) % 128);
                state = x;

                int z = x % 2;

                int src = len - 1 - i;

                // Here k is subtracted from the index, whereas the byte path adds it.
                out[i] = (char)((table[ints[src] - k]) - base);

                i++;
            }

            String result = new String(out);

            int x4 = ((state + 59) % 128);
            slot = x4;

            int z4 = x4 % 2;

            return result;
        }

        int len = chars.length;
        char[] out = new char[len];

        int i = 0;
        while (i < len) {
            int x2 = ((state + 105) % 128);
            slot = x2;

            int z2 = x2 % 2;

            int src = len - 1 - i;

            out[i] = (char)((table[chars[src] - k]) - base);

            i++;

            int x3 = ((slot + 5) % 128);
            state = x3;

            int z3 = x3 % 2;
        }

        return new String(out);
    }

    private static char[] table;
    private static int offset;
    private static boolean flagA;
    private static boolean flagB;

    static void init() {
        offset = 0x00DA;
        table = new char[0];
        flagA = true;
        flagB = true;
    }

    static {
        state = 1;
        init();

        int x2 = ((state + 99) % 128);
        slot = x2;

        if (x2 % 2 != 0) ((Object[])null).equals(null);
    }
}
