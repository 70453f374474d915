/*
 * Takes protection-log configuration callbacks from the VPN SDK. On success it copies the SDK's
 * state into the app's ProtectionLogState, stores it under PROTECTION_LOG_STATE and emits it as a
 * success result on a BehaviorSubject, whose subscribers get the latest value. onError stores and
 * emits nothing. Static counters are moved on modulo 128 by each method and by transform, which
 * builds strings from a char array by offsetting, rotating and reversing. initKey must set
 * keyOffset before transform runs.
 */
package app.core;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;
import com.telteno.vpn.sdk.FSVpn;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;

public final class ProtectionLogConfigObserver implements FSVpn.ProtectionLogConfigCallback {
    // Decoder key and the running counters updated alongside string decoding.
    private static int keyOffset;
    /**
     * seed starts at 1. The static block then sets counter to (1 + 55) % 128 = 56.
     */
    private static int seed = 1;
    private static int counter;
    /**
     * Gets the converted state so it lasts beyond the callback.
     */
    private final PrivacySettings privacySettings;
    /**
     * Only successful conversions are pushed here.
     */
    private final BehaviorSubject<AsyncResult<ProtectionLogState>> protectionLogSubject;

    static {
        // Runs first, so keyOffset is 104 before any transform call reads it.
        initKey();
        int i = seed + 55;
        counter = i % 128;
        int i2 = i % 2;
    }

    public ProtectionLogConfigObserver(AnalyticsTracker tracking, PrivacySettings settings, BehaviorSubject<AsyncResult<ProtectionLogState>> protectionLogConfigSubject) {
        super();
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.privacySettings = settings;
        Intrinsics.checkNotNullParameter(protectionLogConfigSubject, "protectionLogConfigSubject");
        this.protectionLogSubject = protectionLogConfigSubject;
    }

    @Override
    public final void onSuccess(FSVpn.ProtectionLogState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Built before the try block from all four SDK fields. This copy is what gets stored and
        // emitted.
        ProtectionLogState logState = new ProtectionLogState(state.isEnabled(), state.getStartTime(), state.getEndTime(), state.getExpiryTime());
        try {
            state.isEnabled();
            transform(-(byte) KeyEvent.getModifierMetaStateMask(), ImageFormat.getBitsPerPixel(0) + 207,
                    25 - TextUtils.lastIndexOf("", '0', 0),
                    new char[]{}, true).intern();
            state.getStartTime();
            int shift = AndroidCharacter.getEastAsianWidth('0') - 3;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            transform(shift,
                    206 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    26 - TextUtils.getCapsMode("", 0, 0), new char[]{}, true).intern();
            state.getEndTime();
            transform(1 - (ViewConfiguration.getScrollBarSize() >> 8),
                    TextUtils.indexOf("", '0', 0, 0) + 207, 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, true).intern();
            state.getExpiryTime();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            transform(1 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 206,
                27 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)), new char[]{}, true).intern();
        } catch (Exception e) {
            // Rethrows unchanged, so an exception from this block reaches the SDK caller, and
            // nothing is stored or emitted.
            throw e;
        }
        // The state is stored first and then emitted, with the class passed to the store along
        // with the value.
        this.privacySettings.set(PrivacySettings.SettingKey.PROTECTION_LOG_STATE, logState, ProtectionLogState.class);

        // Cast to Observer so onNext can wrap the state in a SuccessResult. A BehaviorSubject
        // replays that result to later subscribers.
        Observer<AsyncResult<ProtectionLogState>> emitter = (Observer)this.protectionLogSubject;
        Intrinsics.checkNotNullParameter(emitter, "$this$onNextSuccess");
        emitter.onNext(new AsyncResult.SuccessResult<ProtectionLogState>(logState));
        int next = counter + 53;
        seed = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onError(String error) {
        int next = counter + 87;
        seed = next % 128;
        String decoded;
        // The branch depends on the parity of counter + 87. For example, counter 1 gives 88, which
        // is even, so the first branch runs and seed becomes 88. Both branches reject a null
        // error.
        if (next % 2 == 0) {
            Intrinsics.checkNotNullParameter(error, "error");
            decoded = transform((android.os.Process.myPid() >> 11) + 1, 22183 - View.resolveSize(0, 0),
                    105 % (byte) KeyEvent.getModifierMetaStateMask(),
                    new char[]{}, true);
        } else {
            Intrinsics.checkNotNullParameter(error, "error");
            decoded = transform(1 - (android.os.Process.myPid() >> 22), 206 - View.resolveSize(0, 0),
                    (byte) KeyEvent.getModifierMetaStateMask() + 27,
                    new char[]{}, true);
        }
        decoded.intern();
    }

    // Decodes an obfuscated string: offsets each char, rotates left by shift, then optionally reverses.
    private static String transform(int shift, int offset, int length, char[] array, boolean reverse) {
        // The output length comes from the length parameter, so array must hold at least that many
        // chars.
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is array[i] + offset - keyOffset, cut to 16 bits by the char cast. For
            // example, 110 + 206 - 104 = 212.
            cArr[i] = (char) ((array[i] + offset) - keyOffset);
            int next = seed + 79;
            counter = next % 128;
            int parity = next % 2;
        }
        // Rotates left by shift, using a copy as the source so the two copies don't overlap. For
        // example, length 5 and shift 2 turn "abcde" into "cdeab". shift must not exceed length.
        if (shift > 0) {
            int next = counter + 117;
            seed = next % 128;
            int parity = next % 2;
            char[] cArr2 = new char[length];
            System.arraycopy(cArr, 0, cArr2, 0, length);
            int rest = length - shift;
            System.arraycopy(cArr2, 0, cArr, rest, shift);
            System.arraycopy(cArr2, shift, cArr, 0, rest);
            int after = counter + 69;
            seed = after % 128;
            int afterParity = after % 2;
        }
        // Reverses into a new array after any rotation. For example, "cdeab" becomes "baedc".
        if (reverse) {
            char[] cArr3 = new char[length];
            for (int i = 0; i < length; i++) {
                cArr3[i] = cArr[(length - i) - 1];
            }
            cArr = cArr3;
        }
        return new String(cArr);
    }

    /**
     * Sets the key subtracted from every char in transform. The static initializer calls it.
     */
    static void initKey() {
        keyOffset = 104;
    }
}
