/*
 * Returns an icon attribute read from a SettingsStore as the task result, turning null into an
 * empty string. Four static chars, set once at class load, key a pairwise decoder whose output
 * execute discards. A nested action deletes event rows older than a stored cutoff.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class EventCleaner extends LiveDataTask {

    private static char startingX;

    private static char startingY;

    private static char startingZ;

    private static char startingW;

    private final SettingsStore settings;

    static {
        initKeys();
    }

    public EventCleaner(SettingsStore settings) {
        eex.IconCompatParcelizer(settings, "appSettings");
        this.settings = settings;
    }

    /** The tenant id as a result, run on the calling thread. */
    public final AsyncResult getTenantId(Unit parameters) {
        return runSync(parameters);
    }

    @Override
    public final Object execute(Object args) {
        eex.IconCompatParcelizer((Unit) args, "parameters");
        // With an empty array decryptString returns at once, and the interned result is not kept.
        decryptString(new char[0]).intern();
        String iconAttribute = this.settings.getIconAttribute();
        // A missing attribute becomes "", so this task never returns null.
        if (iconAttribute == null) {
            iconAttribute = "";
        }
        return iconAttribute;
    }

    /**
     * Decodes characters two at a time through StringCipher with the four static chars. The first
     * decoded char gives the length of the string taken from index 1.
     */
    private static String decryptString(char[] names) {
        if (names.length == 0) return ""; // the hidden string is empty in this source
        char[] touching = new char[names.length];
        char[] working = new char[2];
        int i = 0;
        while (i < names.length) {
            working[0] = names[i];
            int pos = i + 1;
            working[1] = names[pos];
            StringCipher.apply(working, startingX, startingY, startingZ, startingW);
            touching[i] = working[0];
            touching[pos] = working[1];
            i += 2;
        }
        // Example: decoded chars {3,'a','b','c'} give "abc".
        return new String(touching, 1, touching[0]);
    }

    /**
     * Deletes events older than the given timestamp.
     */
    public static final class TimestampDeleteAction {

        private long timestampMs;

        private TimestampDeleteAction() {
        }

        public TimestampDeleteAction(long timestampMs) {
            this.timestampMs = timestampMs;
        }

        /**
         * Given an SQLiteDatabase, deletes events whose timestamp_ms is below the cutoff, passed
         * as a bound string argument, and returns the deleted-row count as a boxed int.
         */
        public final Object execute(Object observer) {
            long l = this.timestampMs;
            return ((SQLiteDatabase)observer).delete("events", "timestamp_ms < ?", new String[]{ String.valueOf(l)});
        }
    }

    static void initKeys() {
        startingX = '\uf46c';
        startingY = '\uff53';
        startingZ = '\u468b';
        startingW = '\ue0fc';
    }
}
