/*
 * Reports whether the settings store's create call succeeds, as the Boolean result of a
 * LiveDataTask. execute casts its argument to Unit, calls create on the store given to the
 * constructor, interns a string built by decode, and returns the boxed create result. The static
 * initializer fills the decoder's offsets and table through initDecoder before any call. execute
 * and decode both step the shared counters flowState and flowCounter.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import kotlin.Unit;

public final class AppSettingsCheck extends LiveDataTask {
    /**
     * Supplied at construction; create is called on it once per execute.
     */
    private final SettingsStore settings;
    // Tables and offsets of the string decoder
    private static byte[] encodedBytes;
    private static int lengthBase;
    private static short[] encodedShorts;
    private static int charBase;
    private static int indexBase;
    // Counters that drive the decoder's branch selection
    private static int flowCounter;
    private static int flowState;

    @Override
        public final Object execute(Object obj) {
            int step = flowState + 35;
            flowCounter = step % 128;
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            SettingsStore settingsStore = this.settings;
            // The boolean is boxed and returned unchanged, whatever decode produces.
            boolean create = settingsStore.create();
            // Each Android call here gets only zero arguments and adds nothing, so every argument
            // is its constant term.
            decode((byte) (TextUtils.indexOf("", "", 0, 0) + 35), -71 - View.MeasureSpec.getSize(0),
                    (short) (23 - View.resolveSize(0, 0)), 1254012540 - Color.argb(0, 0, 0, 0),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 155046150).intern();
            Boolean bool = create;
            step = flowCounter + 109;
            flowState = step % 128;
            if (step % 2 == 0) {
                // throws NullPointerException
                int length = ((Object[]) null).length;
            }
            return bool;
        }

    public AppSettingsCheck(SettingsStore settingsStore) {
        Intrinsics.checkNotNullParameter((Object) settingsStore, "appSettings");
        this.settings = settingsStore;
    }

    static {
        // Runs once on class load; flowState starts at 1 before the decoder tables are set.
        flowState = 1;
        initDecoder();
        int step = flowCounter + 25;
        flowState = step % 128;
    }

    // Decodes an obfuscated string from the encoded tables
    private static String decode(byte key, int lengthOffset, short shift, int start, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 is a sentinel: the real length is then read from the table at
        // indexBase + start, as a byte when encodedBytes is set, otherwise as a short.
        int length = lengthOffset + lengthBase;
        int extra = 0;
        int count = 1;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            int step = flowCounter + 21;
            flowState = step % 128;
            if (step % 2 == 0) {
                byte[] bytes = encodedBytes;
                // throws ArithmeticException
                int trap = 52 / 0;
                if (bytes != null) {
                    length = (byte) (encodedBytes[indexBase + start] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexBase + start] + lengthBase);
                }
            } else if (encodedBytes != null) {
                length = (byte) (encodedBytes[indexBase + start] + lengthBase);
            } else {
                length = (short) (encodedShorts[indexBase + start] + lengthBase);
            }
        }
        // A length of 0 or below skips the loop and yields an empty string.
        if (length > 0) {
            // Characters are read backwards from the end of the run; when the length came from the
            // table, the start moves one slot further so that the slot holding the length is never
            // read as data.
            int index = start + length - 2 + indexBase;
            if (lengthFromTable) {
                int step = flowState + 119;
                flowCounter = step % 128;
                extra = 1;
            }
            index += extra;
            // The first character comes only from firstChar plus charBase, and each later one
            // builds on the one before, so one wrong entry changes every character after it.
            char c = (char) (firstChar + charBase);
            builder.append(c);
            while (count < length) {
                int step = flowState + 25;
                flowCounter = step % 128;
                byte[] bytes = encodedBytes;
                int next;
                short value;
                if (bytes != null) {
                    next = index - 1;
                    value = (byte) (bytes[index] + shift);
                } else {
                    next = index - 1;
                    value = (short) (encodedShorts[index] + shift);
                }
                // Char arithmetic wraps modulo 65536; example: c = 100, value 5 and key 3 give 5 ^
                // 3 = 6, so c becomes 106.
                c += value ^ key;
                index = next;
                builder.append(c);
                count++;
                step = flowState + 61;
                flowCounter = step % 128;
            }
        }
        String result = builder.toString();
        int step = flowState + 71;
        flowCounter = step % 128;
        return result;
    }

    /**
     * Installs a non-null byte table, so every test of encodedBytes picks the byte branch while
     * these values stand.
     */
    static void initDecoder() {
        lengthBase = 108;
        charBase = -155046079;
        indexBase = -1254012540;
        encodedBytes = new byte[]{};
    }
}
