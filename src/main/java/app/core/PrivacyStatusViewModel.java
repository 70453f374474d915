/*
 * Publishes the provider's privacy status through the result MediatorLiveData inherited from
 * ObservableTask. start adds privacy.privacyStatus() as a source of result, paired with a
 * StatusChangeListener. The listener wraps each change as AsyncResult.SuccessResult and reaches
 * result through getStatus. stop removes the source again. Static fields are shared by all
 * instances; initialize fixes decode's table, offset and flags.
 */
package app.core;

import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class PrivacyStatusViewModel extends ObservableTask {

    private static int offset;
    private static char[] chars;
    private static boolean mirror;
    private static int counter = 1;
    private static boolean reverse;
    private static int state;

	 private final ProvisioningViewModel privacy;

    static {
        // counter is already 1 from its initializer, so i is 68 and state becomes 68.
        initialize();
        int i = counter + 67;
        state = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public @Override final void start(Object obj) {
        Unit parameters = (Unit) obj;
        eex.IconCompatParcelizer(parameters, "parameters");
        // mirror is true, so decode takes its bytes branch; an empty byte array yields an empty
        // string, and the interned result is discarded.
        decode(new byte[]{}, null,
                127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null).intern();
        // The listener is bound to this instance so it can reach result through getStatus.
        this.result.write(this.privacy.privacyStatus(), new StatusChangeListener(this));
        int i = counter + 119;
        state = i % 128;
    }

    public @Override final void stop() {
        int i = state + 15;
        counter = i % 128;
        MediatorLiveData<AsyncResult<Boolean>> status = this.result;
        LiveData data = this.privacy.privacyStatus();
        LiveData source = data;
        // A null source leaves result untouched; removeSource on a source not held is ignored.
        if (source != null) {
            int next = counter + 113;
            state = next % 128;
            if (next % 2 == 0) {
                status.removeSource(source);
            } else {
                status.removeSource(source);
                int length = ((Object[]) null).length;
            }
        }
    }

    public PrivacyStatusViewModel(ProvisioningViewModel privacy) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
    }

    /**
     * Static accessor for result, used by StatusChangeListener; the parity of state + 79 decides
     * the branch.
     */
    public static final MediatorLiveData getStatus(PrivacyStatusViewModel viewModel) {
        int i = state + 79;
        counter = i % 128;
        MediatorLiveData<AsyncResult<Boolean>> status;
        if (i % 2 != 0) {
            status = viewModel.result;
        } else {
            status = viewModel.result;
            int length = ((Object[]) null).length;
        }
        int next = counter + 71;
        state = next % 128;
        return status;
    }

    // Decodes an obfuscated string constant by looking up reversed indices in the chars table.
    private static String decode(byte[] bytes, char[] charIndices, int base, int[] intIndices) {
        int next = counter + 69;
        state = next % 128;
        char[] table = chars;
        int shift = offset;
        int i = 0;
        // When mirror is false, reverse chooses charIndices over intIndices. Both read indices
        // from last to first, subtract base, then subtract offset; with indices {5, 3} and base 0,
        // out is table[3] - offset, then table[5] - offset.
        if (!mirror) {
            if (reverse) {
                int length = charIndices.length;
                char[] out = new char[length];
                while (i < length) {
                    out[i] = (char) (table[charIndices[length - 1 - i] - base] - shift);
                    i++;
                    int step = counter + 107;
                    state = step % 128;
                }
                return new String(out);
            }
            int length = intIndices.length;
            char[] out = new char[length];
            for (int j = 0; j < length; j++) {
                out[j] = (char) (table[intIndices[length - 1 - j] - base] - shift);
            }
            String str = new String(out);
            int step = counter + 63;
            state = step % 128;
            if (step % 2 == 0) {
                return str;
            }
            int size = ((Object[]) null).length;
            return str;
        }
        int step = counter + 47;
        state = step % 128;
        int length = bytes.length;
        char[] out = new char[length];
        while (i < length) {
            int check = counter + 71;
            state = check % 128;
            if (check % 2 != 0) {
                out[i] = (char) (table[bytes[length % 1 >>> i] + base] >> shift);
                i += 16;
                continue;
            }
            // The bytes branch adds base to each index rather than subtracting it, still reading
            // bytes from last to first.
            out[i] = (char) (table[bytes[length - 1 - i] + base] - shift);
            i++;
        }
        return new String(out);
    }

    static void initialize() {
        // offset is subtracted from each looked-up char. With mirror true only the bytes branch of
        // decode runs, and reverse matters only when mirror is false.
        offset = 95;
        chars = new char[]{};
        reverse = true;
        mirror = true;
    }

    /**
     * Mutable holder; the private constructor leaves enabled false.
     */
    public static final class Toggle {
        public boolean enabled;

        public Toggle(boolean enabled) {
            this.enabled = enabled;
        }

        private Toggle() {
            super();
        }
    }

}
