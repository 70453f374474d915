/*
 * Follows the VPN state from PrivacyStore and reports each change to analytics. observeVpnState
 * registers the VPN-state LiveData on stateHolder. Each non-null value is published as a
 * SuccessResult, and it then triggers an enabled or disabled event tagged with whether the current
 * profile is a sub user. clear removes the source again. A nested StackTraceTrimmer limits stack
 * traces to a fixed length by keeping both ends.
 */
package app.core;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import org.json.JSONObject;

import java.util.Arrays;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class VpnFeatureViewModel extends BaseViewModel {

    private final PrivacyStore privacy;
    private final AnalyticsTracker tracking;
    private final AccountInfoAction userProfileUseCase;
    /** The VPN feature state, under the name the privacy view model reads. */
    public final MediatorLiveData privacyEnabled = liveData;

    public VpnFeatureViewModel(final PrivacyStore privacy, final AnalyticsTracker tracking, final AccountInfoAction getCurrentUserProfileUseCase) {
        eex.IconCompatParcelizer(privacy, "privacy");
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        this.privacy = privacy;
        this.tracking = tracking;
        this.userProfileUseCase = getCurrentUserProfileUseCase;
    }

    @Override
    public final void execute(final Object parameters) {
        observeVpnState((Unit) parameters);
    }

    public final void observeVpnState(final Unit parameters) {
        eex.IconCompatParcelizer(parameters, "parameters");
        decrypt(TextUtils.getCapsMode("", 0, 0), new char[]{}, (char) (61266 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), new char[]{}, new char[]{}).intern();
        final VpnFeatureViewModel vpnFeatureViewModel = this;
        this.stateHolder.write(this.privacy.getVpnState(), (Observer) new Observer() {
            @Override
            public final void onChanged(Object p0) {
                Boolean isEnabled = (Boolean) p0;
                // Null values are ignored: no result is posted and no event is tracked.
                if (isEnabled != null) {
                    final boolean booleanValue = isEnabled;
                    // The result is set before the profile lookup and tracking, so observers of
                    // stateHolder already hold the new state if a later step throws.
                    VpnFeatureViewModel.getStateHolder(vpnFeatureViewModel).setValue(new AsyncResult.SuccessResult<>(booleanValue));
                    // The user type is obtained by passing the use case's result to if_ together
                    // with ProfileFieldGetter and the two null-returning helpers, so userType can
                    // be null. The next line treats null as not a sub user.
                    final UserType userType = (UserType) androidx.appcompat.R.if_.IconCompatParcelizer(VpnFeatureViewModel.getUserProfileUseCase(vpnFeatureViewModel).invoke(ebh.read), ProfileFieldGetter.INSTANCE, ErrorToNullMapper.INSTANCE, NullSupplier.INSTANCE);
                    final JSONObject buildEvent = VpnFeatureViewModel.getTracking(vpnFeatureViewModel).buildEvent("is_child_profile", Boolean.valueOf(userType == UserType.SUB_USER));
                    // true tracks the enabled event and false the disabled one; both carry the
                    // same is_child_profile payload.
                    if (booleanValue) {
                        VpnFeatureViewModel.getTracking(vpnFeatureViewModel).trackEvent("vpn_feature_enabled_event", buildEvent, null, true);
                        return;
                    }
                    VpnFeatureViewModel.getTracking(vpnFeatureViewModel).trackEvent("vpn_feature_disabled_event", buildEvent, null, true);
                }
            }
        });
    }

    /**
     * Static accessors for the profile use case, the tracker and stateHolder, which the anonymous
     * observer reaches through them.
     */
    public static final AccountInfoAction getUserProfileUseCase(final VpnFeatureViewModel vpnFeatureViewModel) {
        return vpnFeatureViewModel.userProfileUseCase;
    }

    public static final AnalyticsTracker getTracking(final VpnFeatureViewModel vpnFeatureViewModel) {
        return vpnFeatureViewModel.tracking;
    }

    @Override
    public final void clear() {
        // Remove the VPN state source added in observeVpnState() and detach its observer
        final MediatorLiveData<AsyncResult<Boolean>> stateHolder = this.stateHolder;
        final LiveData vpnState = this.privacy.getVpnState();
        final LiveData source = vpnState;
        // Removal is skipped when getVpnState gives null.
        if (source != null) {
            stateHolder.removeSource(source);
        }
    }

    public static final MediatorLiveData getStateHolder(final VpnFeatureViewModel vpnFeatureViewModel) {
        return vpnFeatureViewModel.stateHolder;
    }

    /**
     * Caps a stack trace at maxLength elements by dropping frames from the middle and keeping the
     * head and the tail.
     */
    public static final class StackTraceTrimmer implements StackTraceMapper
    {
        private int maxLength;

        private StackTraceTrimmer() {
        }

        public StackTraceTrimmer(final int i) {
            // Sets the limit to 1024 elements.
            this.maxLength = 1024;
        }

        @Override
        public final StackTraceElement[] map(final StackTraceElement[] array) {
            if (array.length <= this.maxLength) {
                return array;
            }
            // For 3000 elements with a limit of 1024, n and n2 are both 512, so the first 512 and
            // last 512 frames are kept. With an odd limit such as 1025, the head gets the extra
            // frame (n2 = 513). Arrays at or below the limit are returned as they are.
            final int n = this.maxLength / 2;
            final int n2 = this.maxLength - n;
            final StackTraceElement[] array2 = new StackTraceElement[this.maxLength];
            System.arraycopy(array, 0, array2, 0, n2);
            System.arraycopy(array, array.length - n, array2, n2, n);
            return array2;
        }
    }

    // Static key variables
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;

    static {
        initKeys();
    }

    // Initialize keys once
    static void initKeys() {
        keyChar = '\0';
        // keyLong, keyInt and keyChar are all XORed into every decoded char.
        keyLong = 350957657625667518L;
        keyInt = 0;
    }

    // Decrypt using shared key
    private static String decrypt(int offset, char[] context,
                                  char keyc, char[] encoded, char[] salt) {
        if (context.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // Work on copies of context and salt
        char[] c = Arrays.copyOf(context, context.length);
        char[] l = Arrays.copyOf(salt, salt.length);

        // Index 2 of salt is written, so salt needs at least three elements. With a non-empty
        // encoded, index (i + 3) % 4 of the context copy is read, so context then needs at least
        // four.
        c[0] ^= keyc;
        l[2] += (char) offset;

        char[] decoded = new char[encoded.length];

        for (int i = 0; i < encoded.length; i++) {
            CharMixer.mix(c, l, i);
            // The XOR is computed as a long because keyLong is a long, and the char cast keeps
            // only its low 16 bits.
            decoded[i] = (char)(encoded[i] ^ c[(i + 3) % 4] ^ VpnFeatureViewModel.keyLong ^ VpnFeatureViewModel.keyInt ^ VpnFeatureViewModel.keyChar);
        }
        return new String(decoded);
    }

}
