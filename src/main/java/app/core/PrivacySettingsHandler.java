/*
 * Applies a privacy-settings request to a PrivacyStore. handle casts its input to RequestParams,
 * checks it and passes the active and userEnabled flags to the store's HTTPS-mode setter,
 * returning EmptyResult.INSTANCE. PairedCallback is a Tasks Continuation that feeds a stored Pair
 * and the finished Task to a PairProcessor. handle and decrypt update the static counter and slot
 * fields, and the static initializer sets keyTable through initKeys before decrypt can read it.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;

import com.google.android.gms.tasks.Task;

import android.util.Pair;
import android.widget.ExpandableListView;
import kotlin.Unit;

/**
 * Passes user privacy settings updates to the privacy store.
 */

public final class PrivacySettingsHandler extends BaseHandler {

    public PrivacySettingsHandler(PrivacyStore privacy) {
        ParameterChecks.checkNotNull(privacy, "privacy");
        this.privacy = privacy;
    }

    @Override
    public final Object handle(Object input) {
        int next = counter + 15;
        slot = next % 128;
        int parity = next % 2;
        RequestParams parameters = (RequestParams) input;
        ParameterChecks.checkNotNull(parameters, "parameters");
        // Only the sign of this packed position is used: -1, 0 or 1 is added to 38 to form
        // decrypt's length argument.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // decoded string is not used
        decrypt((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 38,
                new int[]{}).intern();
        // decrypt received an empty int array and returned at once, so the call above left counter
        // and slot untouched.
        privacy.setBrowsingProtectionHttpsMode(parameters.active, parameters.userEnabled);
        Unit result = EmptyResult.INSTANCE;
        int last = slot + 117;
        counter = last % 128;
        if (last % 2 == 0) {
            ((PrivacySettingsHandler) null).superHashCode();
            return result;
        }
        return result;
    }

    private final PrivacyStore privacy;

    public static final class PairedCallback implements Continuation {

        private PairedCallback() {
        }

        public PairedCallback(PairProcessor processor, Pair pair) {
            this.processor = processor;
            this.pair = pair;
        }

        @Override
        public final Object then(Task task) {
            // The continuation's result is whatever the processor returns for the stored pair and
            // the completed task.
            return processor.process(pair, task);
        }

        private PairProcessor processor;
        private Pair pair;
    }

    private static int counter = 1;
    private static int slot;
    private static int[] keyTable;

    static {
        PrivacySettingsHandler.initKeys();
        int next = counter + 87;
        slot = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes a string packed two chars per int, four chars at a time, with the key table.
     */
    @SuppressWarnings({ "unused", "unchecked", "varargs", "RedundantSuppression" })
    private static String decrypt(int sourcePid, int[] pairInput) {
        // Empty input returns before keyTable is cloned or any static field changes.
        if (pairInput.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = counter + 41;
        slot = next % 128;
        int parity = next % 2;
        char[] block = new char[4];
        // Each int carries two chars, high 16 bits first, so n ints give 2n chars. The loop takes
        // two ints per pass, so the input length is expected to be even.
        char[] out = new char[pairInput.length << 1];
        // The key table is cloned on every call, so BlockCipher.process works on a fresh copy each
        // time.
        int[] key = keyTable.clone();
        for (int i = 0; i < pairInput.length; i += 2) {
            int step = slot + 99;
            counter = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (pairInput[i] >> 16);
            block[1] = (char) pairInput[i];
            int following = i + 1;
            block[2] = (char) (pairInput[following] >> 16);
            block[3] = (char) pairInput[following];
            BlockCipher.process(block, key, false);
            // Pass i writes out[2i] to out[2i + 3]; for i = 2 that is out[4] through out[7].
            int target = i << 1;
            out[target] = block[0];
            out[target + 1] = block[1];
            out[target + 2] = block[2];
            out[target + 3] = block[3];
        }
        // Only the first sourcePid chars are kept, which drops trailing chars from the last block.
        // A sourcePid larger than the array throws IndexOutOfBoundsException.
        return new String(out, 0, sourcePid);
    }

    static void initKeys() {
        keyTable = new int[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
