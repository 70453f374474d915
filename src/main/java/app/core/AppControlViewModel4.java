/*
 * Connects the always-on state from PrivacyStore to AppControl. execute registers the always-on
 * LiveData on the inherited stateHolder, together with an observer that sets AppControl's enabled
 * flag to the inverse of each value. clear calls getAlwaysOnState again and removes that LiveData
 * as a source, so the removal only matches if the call returns the same object that execute
 * registered. A nested ConfigRecord holds request settings, and a private static char transform
 * reads a table that the static initializer fills.
 */
package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.android.volley.RetryPolicy;
import kotlin.Unit;

public final class AppControlViewModel4 extends BaseViewModel {

    private final PrivacyStore privacy;
    private final AppControl appControl;
    private final Observer<Boolean> observer;

    static {
        // Runs initKeys to set the encoded table before decrypt can clone it; the later field
        // declaration has no initializer, so it does not reset the table.
        initKeys();
    }

    public AppControlViewModel4(final PrivacyStore privacy, final AppControl appControl) {
        eex.IconCompatParcelizer(privacy, "privacy");
        eex.IconCompatParcelizer(appControl, "appControl");
        this.privacy = privacy;
        this.appControl = appControl;
        // The observer inverts each value, so true from the always-on state disables AppControl
        // and false enables it.
        this.observer = new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean p0) {
                appControl.setEnabled(!p0);
            }
        };
    }

    /**
     * Static accessor that lets code outside the instance reach the appControl field.
     */
    public static final AppControl getAppControl(final AppControlViewModel4 appControlViewModel4) {
        return appControlViewModel4.appControl;
    }

    @Override
    public final void execute(final Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decrypt(new byte[]{}, new int[]{}, true).intern();
        // Hands the always-on LiveData and the inverting observer to stateHolder.write; clear
        // later removes this same source.
        this.stateHolder.write(this.privacy.getAlwaysOnState(), this.observer);
    }

    @Override
    public final void clear() {
        // Remove the always-on source added in execute() and detach its observer
        final MediatorLiveData<AsyncResult<Unit>> stateHolder = this.stateHolder;
        final LiveData alwaysOnState = this.privacy.getAlwaysOnState();
        final LiveData source = alwaysOnState;
        // If getAlwaysOnState gives null, there is no source to remove, so clear returns without
        // touching stateHolder.
        if (source == null) {
            return;
        }
        stateHolder.removeSource(source);
    }


    /**
     * Mutable holder of request settings: host, scheme, path, query, a retry policy, three header
     * values and a timeout in milliseconds. Every field is public, and the full constructor copies
     * each argument unchanged.
     */
    public static final class ConfigRecord {
        public String host;
        public String scheme;
        public String path;
        public String query;
        public RetryPolicy policy;
        public String userAgent;
        public String accept;
        public String referer;
        public int timeoutMs;

        private ConfigRecord() {
        }

        public ConfigRecord(
                String host,
                String scheme,
                String path,
                String query,
                RetryPolicy policy,
                String userAgent,
                String accept,
                String referer,
                int timeoutMs
        ) {
            this.host = host;
            this.scheme = scheme;
            this.path = path;
            this.query = query;
            this.policy = policy;
            this.userAgent = userAgent;
            this.accept = accept;
            this.referer = referer;
            this.timeoutMs = timeoutMs;
        }
    }



    // 差分编码 + 位移
    private static String decrypt(byte[] mask, int[] cfg, boolean rev) {
        // cfg supplies four ints in this order: the start and length of the slice copied from
        // encoded, a value to subtract, and a rotate count. The slice is then processed in a fixed
        // order: difference decoding, rotation, optional reversal, subtraction.
        int start = cfg[0], len = cfg[1], xor = cfg[2], shift = cfg[3];
        char[] data = encoded.clone();
        char[] segment = new char[len];
        System.arraycopy(data, start, segment, 0, len);

        // 差分解码
        if (mask != null) {
            char last = 0;
            char[] tmp = new char[segment.length];
            for (int i = 0; i < segment.length; i++) {
                // Each output char is twice the input char, plus one where mask is 1, minus the
                // previous output. For example, inputs 3 and 5 with mask 0,1 give 6, then 11 - 6 =
                // 5.
                char diff = (mask[i] == 1)
                        ? (char)((segment[i] << 1) + 1 - last)
                        : (char)((segment[i] << 1) - last);
                tmp[i] = diff;
                last = diff;
            }
            segment = tmp;
        }

        // 位移
        if (shift > 0) {
            char[] tmp = new char[segment.length];
            System.arraycopy(segment, 0, tmp, 0, segment.length);
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab", because
            // the first two chars move to the end.
            System.arraycopy(tmp, 0, segment, segment.length - shift, shift);
            System.arraycopy(tmp, shift, segment, 0, segment.length - shift);
        }

        // 可选反转
        if (rev) {
            char[] tmp = new char[segment.length];
            for (int i = 0; i < segment.length; i++) {
                tmp[i] = segment[segment.length - i - 1];
            }
            segment = tmp;
        }

        // The subtraction runs only when the third cfg value is positive, and then takes that
        // value from every char of the slice.
        for (int i = 0; xor > 0 && i < segment.length; i++) {
            segment[i] -= cfg[2];
        }


        return new String(segment);
    }

    static void initKeys(){
        // Sets the source table that decrypt clones on every call, so decrypt never changes it.
        encoded = new char[0];
    }


    private static char[] encoded;

}
