/*
 * Reads a token from a CcrSession: execute casts its input to Unit and hands it to fetchToken,
 * which returns the value of the session's current entry, or null if the session reports that it
 * is paused. Static fields key, seed and salt are set by initState when the class loads and feed
 * the character mixing in decrypt, while index and counter are rewritten on each call.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.Unit;

public final class CcrSessionReader extends LiveDataTask {
    private static int counter;
    private static char key;
    private static int salt;
    private static int index = 1;
    private static long seed;
    private final CcrSession session;

    static {
        try {
            initState();
        } catch (Exception e) {
            throw e;
        }
        int value = index + 77;
        counter = value % 128;
        if (value % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object execute(Object input) {
        int value = counter + 65;
        index = value % 128;
        boolean even = value % 2 == 0;
        String token = this.fetchToken((Unit) input);
        if (even) {
            int unused = 77 / 0;
        }
        value = index + 125;
        counter = value % 128;
        if (value % 2 == 0) {
            return token;
        }
        int unused = 32 / 0;
        return token;
    }

    public CcrSessionReader(CcrSession ccr) {
        super();
        Intrinsics.checkNotNullParameter(ccr, "");
        this.session = ccr;
    }

    private String fetchToken(Unit unit) {
        int value = index + 15;
        counter = value % 128;
        if (value % 2 == 0) {
        }

        Intrinsics.checkNotNullParameter(unit, "parameters");
        decrypt(View.MeasureSpec.getMode(0), new char[0], (char)Color.alpha(0), new char[0], new char[0]).intern();

        String token;
        try {
            // Lets the compiler accept the catch below.
            if (false) {
                throw (CcrPausedException) null;
            }
            token = this.session.current().getValue();
        } catch (CcrPausedException e) {
            decrypt(-1 - ImageFormat.getBitsPerPixel(0), new char[0], (char)(ViewConfiguration.getKeyRepeatDelay() >> 16), new char[0], new char[0]).intern();
            // A paused session yields null instead of a token, so callers of execute must accept a
            // null result.
            return null;
        }

        value = counter + 17;
        index = value % 128;
        if (value % 2 == 0) {
            int unused = 67 / 0;
        }
        return token;
    }

    /**
     * Clones keyBlock and state so the caller's arrays stay untouched, folds mask into the first
     * key char and shift into the third state char, then for each position lets KeyMixer.mix
     * update the key copy and XORs the data char with one key char and the three static values;
     * once data is non-empty, keyBlock needs at least four chars and state at least three.
     */
    private static String decrypt(int shift, char[] keyBlock, char mask, char[] data, char[] state) {
        if (keyBlock.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int value = counter + 81;
        index = value % 128;
        if (value % 2 == 0) {
        }

        char[] keyCopy = keyBlock.clone();
        char[] stateCopy = state.clone();
        keyCopy[0] = (char)(keyCopy[0] ^ mask);
        stateCopy[2] = (char)(stateCopy[2] + shift);
        int length = data.length;
        char[] out = new char[length];
        int position = 0;

        for (; position < length; ++position) {
            value = counter + 67;
            index = value % 128;
            if (value % 2 != 0) {
            }

            KeyMixer.mix(keyCopy, stateCopy, position);
            // The key index cycles 3, 0, 1, 2 as position runs from 0 to 3; because seed is a long
            // the XOR is a long, and the casts keep only its low 16 bits.
            out[position] = (char)(int)(data[position] ^ keyCopy[(position + 3) % 4] ^ seed ^ salt ^ key);
            value = counter + 29;
            index = value % 128;
            if (value % 2 == 0) {
            }
        }

        return new String(out);
    }

    /**
     * Called from the static initializer, so these values are in place before any decrypt call can
     * read them.
     */
    static void initState() {
        key = 0;
        seed = 0L;
        salt = -670278962;
    }
}
