/*
 * Sets a privacy view model's feature flag from the build configuration when handled. handle
 * expects Kotlin's Unit as its argument, asks the PreferenceReader whether FeatureFlag.PRIVACY is
 * enabled, passes the answer to setFeatureEnabled and returns Unit. The decode helper is called
 * with an empty array, so it returns an empty string before touching the key. Static counters
 * shared across instances are updated on each call and kept in 0..127.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import kotlin.Unit;

public final class PrivacyInitUseCase extends BaseHandler {
    private static int[] cipherKey;
    // Opaque counters; they only steer the branches below.
    private static int callCount = 1;
    private static int stepCount;
    private final ProvisioningViewModel privacy;
    private final PreferenceReader buildConfiguration;

    static {
        initCipherKey();
        // callCount starts at 1, so i is 44 and stepCount becomes 44; 44 is even, the ternary
        // yields 44 and the block below is skipped.
        int i = callCount + 43;
        stepCount = i % 128;
        if ((i % 2 != 0 ? 19 : 44) != 44) {
            int trap = 99 / 0;
        }
    }

    @Override
    public final Object handle(Object parameters) {
        int i = stepCount + 113;
        callCount = i % 128;
        Unit it = (Unit) parameters;
        Intrinsics.IconCompatParcelizer(it, "parameters");
        decode(18 - TextUtils.getCapsMode("", 0, 0), new int[]{}).intern();
        this.privacy.setFeatureEnabled(this.buildConfiguration.isEnabled(FeatureFlag.PRIVACY));
        Unit result = Unit.INSTANCE;
        int i2 = stepCount + 3;
        callCount = i2 % 128;
        return result;
    }

    public PrivacyInitUseCase(ProvisioningViewModel privacyView, PreferenceReader buildConfiguration) {
        Intrinsics.IconCompatParcelizer((Object) privacyView, "privacy");
        Intrinsics.IconCompatParcelizer((Object) buildConfiguration, "buildConfiguration");
        this.privacy = privacyView;
        this.buildConfiguration = buildConfiguration;
    }

    // Decodes an obfuscated string from pairs of packed ints.
    private static String decode(int length, int[] data) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i1 = stepCount + 97;
        callCount = i1 % 128;
        char[] block;
        char[] out;
        int[] key;
        if (i1 % 2 == 0) {
            block = new char[3];
            out = new char[data.length >> 0];
            // The key is cloned, so whatever process does to it leaves the shared static array
            // unchanged for later calls.
            key = cipherKey.clone();
        } else {
            block = new char[4];
            out = new char[data.length << 1];
            key = cipherKey.clone();
        }
        int index = 0;
        // Each pass splits two ints into four chars, high half then low half of each, runs them
        // through CharBlockCipher with the cloned key and writes them at offset index * 2; for
        // four ints that is offsets 0 and 4.
        while (index < data.length) {
            int i5 = callCount + 3;
            stepCount = i5 % 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockCipher.process(block, key, false);
            int offset = index << 1;
            out[offset] = block[0];
            out[offset + 1] = block[1];
            out[offset + 2] = block[2];
            out[offset + 3] = block[3];
            index += 2;
        }
        // Only the first length chars of out form the result.
        return new String(out, 0, length);
    }

    static void initCipherKey() {
        cipherKey = new int[]{};
    }
}
