/*
 * Reads the package name from a PreferenceReader for the task result. Before that, execute runs a
 * decoder whose arguments come from a fixed offset and the sign of elapsed realtime, and drops its
 * interned output. The static keys are set once at class load.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class EventLoader extends LiveDataTask {

    private static char keyA;

    private static long keyB;

    private static int keyC;

    private final PreferenceReader buildConfiguration;

    static {
        initKeys();
    }

    public EventLoader(PreferenceReader buildConfiguration) {
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
        this.buildConfiguration = buildConfiguration;
    }

    /** The tenant id as a result, run on the calling thread. */
    public final AsyncResult getTenantId(Unit parameters) {
        return runSync(parameters);
    }

    @Override
    public final Object execute(Object args) {
        eex.IconCompatParcelizer((Unit) args, "parameters");
        // Color.green(0) is 0, so offset is 1609302721.
        int offset = 1609302721 - Color.green(0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The mask is 39060 minus the sign of elapsedRealtime, so 39059 for any positive clock
        // reading.
        decryptString(offset, (char[]) new char[0], (char) (39060 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), (char[]) new char[0], (char[]) new char[0]).intern();
        return this.buildConfiguration.getPackageName();
    }

    /**
     * Works on clones of key and state so the callers' arrays stay unchanged. It advances the key
     * through KeyMixer at each index, then XORs each input char with one key char and the three
     * static keys, keeping the low 16 bits.
     */
    private static String decryptString(int offset, char[] key, char mask, char[] input, char[] state) {
        char[] workingKey = (char[]) key.clone();
        state = (char[]) state.clone();
        workingKey[0] ^= mask;
        state[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        int i = 0;
        // The condition holds exactly when i < length.
        while ((i < length ? 43 : 32) != 32) {
            KeyMixer.mix((char[]) workingKey, (char[]) state, (int) i);
            output[i] = (char) (int) (input[i] ^ workingKey[(i + 3) % 4] ^ keyB ^ keyC ^ keyA);
            i++;
        }
        return new String(output);
    }

    static void initKeys() {
        keyA = '\0';
        keyB = 413461207009816596L;
        keyC = 0;
    }
}
