/*
 * Takes a Boolean through handle and writes it to the settings store with setEnabled, returning
 * the Unit held in ebh.read. The nested SettingsTask keeps a ProtectionController and a flag, and
 * hands both to ProtectionController.applyState when run. The static counter and slot fields are
 * recomputed modulo 128 on class load and in handle and decode. decode rebuilds a string from the
 * static table, which initTable assigns in the static initializer, so the table exists before any
 * decode call.
 */
package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class AppSettingWriter extends BaseHandler {
    private final SettingsStore settings;

    private static int counter = 1;
    private static int slot;
    private static char[] table;

    static {
        initTable();

        int next = counter + 63;
        slot = next % 128;
        // Deliberate null dereference when the sum comes out odd
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public AppSettingWriter(SettingsStore appSettings) {
        super();
        eex.IconCompatParcelizer(appSettings, "appSettings");
        settings = appSettings;
    }

    @Override // app.core.BaseHandler
    public final Object handle(Object obj) {
        int next = counter + 51;
        slot = next % 128;
        // A non-Boolean argument fails here with ClassCastException, and a null one fails with
        // NullPointerException on unboxing, before the setting is written.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        // The spec array is empty, so decode returns at its first check without reading table.
        decode(new byte[]{}, new int[]{}, false).intern();
        this.settings.setEnabled(booleanValue);
        Unit unit = ebh.read;
        int after = counter + 105;
        slot = after % 128;
        return unit;
    }

    public static final class SettingsTask implements Runnable {
        private ProtectionController protection;

        private boolean enabled;

        /**
         * Leaves protection null and enabled false, so run would pass those defaults on.
         */
        private SettingsTask() {
        }

        public SettingsTask(ProtectionController protection, boolean enabled) {
            super();
            this.protection = protection;
            this.enabled = enabled;
        }

        @Override
        public final void run() {
            // Passes the controller and flag captured at construction, unchanged.
            ProtectionController.applyState(protection, enabled);
        }
    }

    static void initTable() {
        table = new char[]{};
    }

    /**
     * spec holds four ints: spec[0] is the start index in table, spec[1] the length copied,
     * spec[2] a value subtracted from every char, and spec[3] a left rotation. The steps run in a
     * fixed order: bit mixing, then rotation, then reversal, then subtraction. start plus length
     * must stay within table.
     */
    private static String decode(byte[] bits, int[] spec, boolean reverse) {
        if (spec.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = counter + 89;
        slot = next % 128;

        int start = spec[0];
        int length = spec[1];
        int offset = spec[2];
        int rotation = spec[3];
        char[] source = table;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);

        // Each output char is twice the input char, plus its bit, minus the previous output char.
        // For example, input chars 5 and 8 with bits 1 and 0 give 2*5+1-0 = 11, then 2*8-11 = 5.
        if (bits != null) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int pos = 0; pos < length; pos++) {
                if (bits[pos] == 1) {
                    decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                } else {
                    decoded[pos] = (char) ((chars[pos] << 1) - previous);
                }
                previous = decoded[pos];
            }
            chars = decoded;
        }

        // Rotates left by rotation places, and needs rotation no larger than length. For "abcde"
        // with rotation 2, copy[0..1] lands at positions 3..4 and copy[2..4] at 0..2, giving
        // "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];
            int pos = 0;
            while (pos < length) {
                int step = counter + 61;
                slot = step % 128;
                // Odd sums take a scrambled branch instead of the plain reversal
                if (step % 2 != 0) {
                    reversed[pos] = chars[length % pos << 1];
                    pos += 89;
                    continue;
                }
                // The plain path fills from the end, so for length 3 positions 0, 1, 2 take chars
                // 2, 1, 0.
                reversed[pos] = chars[length - pos - 1];
                pos++;
            }
            chars = reversed;
        }

        // Subtracts spec[2] from every char, so with an offset of 3 the char 'd' becomes 'a'.
        if (offset > 0) {
            int first = slot + 107;
            counter = first % 128;
            int second = slot + 25;
            counter = second % 128;
            for (int pos = 0; pos < length; pos++) {
                int step = counter + 15;
                slot = step % 128;
                chars[pos] -= spec[2];
            }
        }

        return new String(chars);
    }
}
