/*
 * Runs a one-step task that reads the permission state for writing external storage from the
 * permissions repository and returns it. execute checks that its parameter is a Unit, runs the
 * local string decoder, then queries the repository. The static counter and nextCounter fields are
 * stepped modulo 128 on each call and are shared by all instances. The nested logger forwards log
 * lines and flushes to a VPN logger.
 */
package app.core;

import kotlin.Unit;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.telteno.vpn.sdk.FSVpn;

public final class PermissionRequest extends LiveDataTask {
    private final PermissionRepository2 permissions;
    private static int nextCounter;
    private static int counter = 1;
    private static char seed;
    private static long mask;
    private static int xorKey;

    static {
        initTables();
        int step = counter + 31;
        nextCounter = step % 128;
        if (step % 2 != 0) {
            ((PermissionRequest) null).hashCode();
        }
    }

    @Override
    public final Object execute(Object params) {
        int step = counter + 47;
        nextCounter = step % 128;
        int parity = step % 2;
        Nulls.checkParameter((Unit) params, "parameters");
        unscrambleString(Color.alpha(0) - 1566276654, new char[]{},
                (char) (5086 - Drawable.resolveOpacity(0, 0)),
                new char[]{},
                new char[]{}).intern();
        PermissionState state = permissions.getPermissionState(Permission.WRITE_EXTERNAL_STORAGE);
        step = nextCounter + 89;
        counter = step % 128;
        parity = step % 2;
        return state;
    }

    public PermissionRequest(PermissionRepository2 permissions) {
        super();
        Nulls.checkParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    // Decodes a string by xoring it with a generated key stream.
    private static String unscrambleString(int increment, char[] keySeed, char keyMask, char[] encoded, char[] stateSeed) {
        if (keySeed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = nextCounter + 113;
        counter = step % 128;
        int parity = step % 2;
        // Cloning means the edits below and in KeyStream.advance touch only copies, so the
        // caller's arrays stay unchanged.
        char[] keys = (char[]) keySeed.clone();
        char[] state = (char[]) stateSeed.clone();
        // keySeed needs at least four entries, since the loop reads keys[(index + 3) % 4];
        // stateSeed needs at least three, and increment wraps when added to a char.
        keys[0] = (char) (keyMask ^ keys[0]);
        state[2] += (char) increment;
        int length = encoded.length;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            KeyStream.advance(keys, state, index);
            // Index 0 uses keys[3] and index 1 uses keys[0]; the static mask, xorKey and seed are
            // mixed into every char, and the int result is cut to a char.
            decoded[index] = (char) (int) (encoded[index] ^ keys[(index + 3) % 4] ^ mask ^ xorKey
                    ^ seed);
        }
        String result = new String(decoded);
        step = counter + 121;
        nextCounter = step % 128;
        parity = step % 2;
        return result;
    }

    /**
     * Called from the static initializer, so these values are set before any decode runs.
     */
    static void initTables() {
        seed = '\0';
        mask = 0L;
        xorKey = 739352719;
    }

    /**
     * Fits a VpnLog sink onto the VPN logger: log and flush are forwarded, while reset and
     * setLevel do nothing.
     */
    public static final class FsVpnLogger implements VpnLog.LogSink {
        private FSVpn.Logger logger;

        private FsVpnLogger() {
        }

        public FsVpnLogger(FSVpn.Logger logger) {
            this.logger = logger;
        }

        @Override
        public final void log(int priority, String tag, String message) {
            this.logger.println(priority, tag, message);
        }

        /**
         * The tag is ignored and the whole logger is flushed.
         */
        @Override
        public final void flush(String tag) {
            this.logger.flush();
        }

        @Override
        public final void reset() {
        }

        @Override
        public final void setLevel(String tag, int level) {
        }
    }
}
