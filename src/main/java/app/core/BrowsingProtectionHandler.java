/*
 * Applies a browsing-protection request to a PrivacyStore. handle casts its input to
 * BrowsingProtectionParams, checks it and forwards the active and userEnabled flags to the store,
 * returning the shared EmptyResult instance. handle and decrypt both update the static counter and
 * slot fields. The class initializer runs initTables to set the key fields that decrypt reads,
 * then seeds slot.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;

import android.text.TextUtils;
import kotlin.Unit;

/**
 * Passes the browsing protection flags to the privacy store.
 */

public final class BrowsingProtectionHandler extends BaseHandler {

    public BrowsingProtectionHandler(PrivacyStore privacy) {
        ParameterChecks.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Object handle(Object input) {
        // counter is only ever assigned values reduced mod 128, so slot stays within 0 to 127
        // here.
        int next = counter + 17;
        slot = next % 128;
        int parity = next % 2;
        // The cast comes before the null check, so an input of the wrong type throws
        // ClassCastException, while null passes the cast and reaches checkNotNull.
        BrowsingProtectionParams parameters = (BrowsingProtectionParams) input;
        ParameterChecks.checkNotNull(parameters, "parameters");
        // decoded string is not used
        decrypt(TextUtils.indexOf("", '0', 0) + 1,
                new char[]{}, (char) ((android.os.Process.myPid() >> 22) + 41783),
                new char[]{},
                new char[]{}).intern();
        // decrypt was given an empty key array and returns at its first check, so the call above
        // changes neither counter nor slot before the store is updated.
        privacy.setBrowsingProtection(parameters.active, parameters.userEnabled);
        // EmptyResult.INSTANCE is typed as Unit, so every caller gets the same shared object back.
        Unit result = EmptyResult.INSTANCE;
        int last = counter + 43;
        slot = last % 128;
        if (last % 2 == 0) {
            int failure = 63 / 0;
            return result;
        }
        return result;
    }

    private final PrivacyStore privacy;

    private static int counter;
    private static int slot = 1;
    private static long longKey;
    private static int shiftKey;
    private static char charKey;

    static {
        BrowsingProtectionHandler.initTables();
        int next = counter + 73;
        slot = next % 128;
        if (next % 2 == 0) {
            int failure = 81 / 0;
        }
    }

    /**
     * Decodes a string with a key stream that is advanced for every char.
     */
    @SuppressWarnings({ "unused", "unchecked", "varargs", "RedundantSuppression" })
    private static String decrypt(int length,
                                  char[] keys,
                                  char decoded,
                                  char[] sourceFd,
                                  char[] entryList) {
        // An empty key array ends decoding before any static field changes or any array is cloned.
        if (keys.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = slot + 27;
        counter = next % 128;
        int parity = next % 2;
        // Both arrays are cloned so that KeyStream.advance can mutate the copies and leave the
        // caller's arrays unchanged.
        char[] state = keys.clone();
        char[] key = entryList.clone();
        // These two steps assume keys has at least one element and entryList at least three.
        state[0] = (char) (decoded ^ state[0]);
        key[2] += (char) length;
        int size = sourceFd.length;
        char[] out = new char[size];
        int index = 0;
        while (index < size) {
            int step = slot + 85;
            counter = step % 128;
            // The parity of slot + 85 picks the branch for each char. The even branch reads
            // state[(index + 3) % 4], so index 0 reads state[3], and then advances by one. The odd
            // branch uses index - 4 >> 2 and jumps index by 66.
            if (step % 2 != 0) {
                KeyStream.advance(state, key, index);
                out[index] = (char) (int) ((sourceFd[index] | state[index - 4 >> 2]) - longKey
                        - shiftKey ^ charKey);
                index += 66;
            } else {
                KeyStream.advance(state, key, index);
                long mixed = sourceFd[index] ^ state[(index + 3) % 4];
                out[index] = (char) (int) (mixed ^ longKey ^ shiftKey ^ charKey);
                index++;
            }
            int after = counter + 23;
            slot = after % 128;
            int afterParity = after % 2;
        }
        return new String(out);
    }

    /**
     * Runs from the static initializer, so the key fields are set before the class's first call to
     * decrypt.
     */
    static void initTables() {
        charKey = '\0';
        longKey = 8937705695221374933L;
        shiftKey = 0;
    }
}
