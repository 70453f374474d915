/*
 * Refreshes state through the injected ServiceCallback: execute checks the Unit argument, runs a
 * decode call whose result is discarded, calls refresh, and returns Unit.INSTANCE. decode and
 * execute share the static counters, and each update keeps them in 0..127. The static block sets
 * xorKey before any decode call.
 */
package app.core;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CacheCleanupTask extends LiveDataTask {

    private static int branchCounter = 1;
    private static long xorKey;
    private static int callCounter;
    private final ServiceCallback serviceCallback;

    static {
        // With branchCounter at 1, next is 124, callCounter becomes 124, and the even value skips
        // the branch below.
        initXorKey();
        int next = branchCounter + 123;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((CacheCleanupTask) null).superHashCode();
        }
    }

    // Decodes characters after the first one, using the first character as seed.
    private static String decode(char[] chars) {
        // With one character, only the seed is present, so the result is empty.
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = branchCounter + 69;
        callCounter = next % 128;
        int parity = next % 2;
        char seed = chars[0];
        char[] out = new char[chars.length - 1];
        for (int k = 1; k < chars.length; k++) {
            int step = callCounter + 89;
            branchCounter = step % 128;
            int stepParity = step % 2;
            // Multiplication binds tighter than ^, so each character is XORed with k * seed. The
            // result is then XORed with xorKey and cast down, which keeps only the low 16 bits.
            long mixed = chars[k] ^ k * seed;
            out[k - 1] = (char) (int) (mixed ^ xorKey);
        }
        String decoded = new String(out);
        int tail = callCounter + 27;
        branchCounter = tail % 128;
        int tailParity = tail % 2;
        return decoded;
    }

    static void initXorKey() {
        xorKey = 7676674884696894734L;
    }

    public CacheCleanupTask(ServiceCallback defaultBrowserInfo) {
        super();
        Intrinsics.checkNotNullParameter(defaultBrowserInfo, "defaultBrowserInfo");
        this.serviceCallback = defaultBrowserInfo;
    }

    @Override
    public final Object execute(Object params) {
        int next = branchCounter + 105;
        callCounter = next % 128;
        int parity = next % 2;
        Intrinsics.checkNotNullParameter((Unit) params, "parameters");
        // An empty array makes decode return at once. Only the interning side effect remains.
        decode(new char[]{}).intern();
        // refresh is the only effect this task has on outside state.
        this.serviceCallback.refresh();
        Unit result = Unit.INSTANCE;
        // When step is odd, the method returns here.
        int step = callCounter + 121;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        ((CacheCleanupTask) null).superHashCode();
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
