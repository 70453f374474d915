/*
 * Turns an asynchronous current-site result into a PrivacySite, or null when there is no
 * successful value. Class setup stores four key characters and seeds the branch counters before it
 * builds the shared INSTANCE. invoke casts its argument and passes it to resolve. resolve unwraps
 * a success value; for an error result it logs a line whose tag comes from decrypt. decrypt needs
 * the keys that initKey sets, so initKey must run before any call. Each method rewrites branchSeed
 * or branchState, and these values choose between equivalent branches.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CurrentSiteResolver extends Lambda implements Function1 {
    /**
     * One of the four characters passed to StringCipher.transform by decrypt; initKey sets all
     * four.
     */
    private static char key3;
    private static char key1;
    // Branch counters that only steer the control flow.
    private static int branchState;
    private static char key0;
    private static char key2;
    /**
     * Shared instance, assigned after initKey, so any caller holding it already sees the keys.
     */
    public static final CurrentSiteResolver INSTANCE;
    private static int branchSeed;

    static {
        try {
            branchSeed = 1;
            initKey();
            INSTANCE = new CurrentSiteResolver();
            int state;
            Exception e;
            try {
                state = branchState;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            // branchState is still 0 at this point, so step is 59 and branchSeed becomes 59.
            int step = state + 59;
            int nextSeed = step % 128;
            update: {
                try {
                    branchSeed = nextSeed;
                    int parity = step % 2;
                    break update;
                } catch (Exception caught) {
                    e = caught;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The argument must be an AsyncResult or the cast throws ClassCastException. On the first call
     * after setup, seed is 59, so step is 126 and branchState becomes 126; that step is even, so
     * resolve's result is returned directly.
     */
    @Override
    public final Object invoke(Object it) {
        try {
            int seed;
            Exception e;
            try {
                seed = branchSeed;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int step = seed + 67;
            int state = step % 128;
            try {
                branchState = state;
                if ((step % 2 != 0 ? 0 : 1) != 0) {
                    return resolve((AsyncResult) it);
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            PrivacySite site = resolve((AsyncResult) it);
            try {
                int trap = 12 / 0;
                return site;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Returns the site of a successful result; logs errors and returns null otherwise.
    private static PrivacySite resolve(AsyncResult<PrivacySite> result) {
        int step = branchSeed + 81;
        branchState = step % 128;
        int parity = step % 2;
        PrivacySite site = null;
        // Both arms test the same thing: a SuccessResult leaves this block for the value
        // extraction below, and anything else falls through.
        success: {
            if (parity != 0) {
                boolean isSuccess = result instanceof AsyncResult.SuccessResult;
                int successFlag;
                try {
                    ((CurrentSiteResolver) null).superHashCode();
                    successFlag = isSuccess ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (successFlag == 1) {
                    break success;
                }
            } else if ((result instanceof AsyncResult.SuccessResult ? 21 : 8) == 21) {
                break success;
            }
            // A result that is neither success nor error returns null without logging.
            if (result instanceof AsyncResult.ErrorResult) {
                StringBuilder builder = new StringBuilder().append("Error getting current site: ").append(result);
                FileLogger.log("",
                        decrypt(new char[]{}).intern(),
                        builder.toString(), true);
            }
            return site;
        }
        // This point is reached only for a SuccessResult, so the cast cannot fail here.
        site = (PrivacySite) ((AsyncResult.SuccessResult) result).value;
        int exitStep = branchSeed + 55;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
        return site;
    }

    // Decodes an obfuscated string two characters at a time; the first character holds the length.
    private static String decrypt(char[] encoded) {
        int step = branchSeed + 15;
        branchState = step % 128;
        char[] buffer;
        char[] pair;
        // Both arms allocate an output buffer as long as the input; only the first two slots of
        // pair are ever used.
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            buffer = new char[encoded.length];
            pair = new char[3];
        } else {
            buffer = new char[encoded.length];
            pair = new char[2];
        }
        int index = 0;
        // Reads the input two characters at a time, so its length must be even or reading
        // encoded[next] runs past the end.
        while ((index < encoded.length ? 41 : 11) == 41) {
            int loopStep = branchSeed + 117;
            branchState = loopStep % 128;
            int loopParity = loopStep % 2;
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            try {
                // transform rewrites pair using the four keys, and its two characters go back to
                // the same positions in buffer.
                StringCipher.transform(pair, key0,
                        key1, key2, key3);
                buffer[index] = pair[0];
                buffer[next] = pair[1];
                index += 2;
            } catch (Exception e) {
                throw e;
            }
        }
        // The first decoded character holds the length: a decoded buffer of {3, 'a', 'b', 'c'}
        // yields "abc", and any characters after that count are ignored.
        char length = buffer[0];
        String result = new String(buffer, 1, length);
        int exitStep = branchSeed + 103;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    CurrentSiteResolver() {
        super(1);
    }

    static void initKey() {
        key0 = '\u85a8';
        key1 = '\u7de8';
        key2 = '\ucdc7';
        key3 = '\ue20e';
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, through an unchecked cast to T. The
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
