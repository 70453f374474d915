/*
 * Receives the VPN SDK's event callbacks and turns VPN errors into error codes that it pushes onto
 * a caller-supplied subject. The info, error, initialization-failure and restart callbacks check
 * their arguments and read the message text, but publish nothing. Every onVpnError call emits
 * exactly one SuccessResult, even when the error maps to UNKNOWN. The static guardState and
 * guardCounter counters are rewritten by most methods and are shared by all instances. The static
 * initializer sets the decoder keys before any instance can exist.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;
import app.core.eex;

@SuppressWarnings({"unchecked", "rawtypes", "all"})
public final class VpnEventForwarder implements FSVpn.EventHandler {
    // Key parts for the string decoder.
    private static char firstKey;
    private static char secondKey;
    private static char thirdKey;
    private static char fourthKey;
    // Opaque guard counters; they only steer dead branches.
    private static int guardState = 0;
    private static int guardCounter = 1;

    // Only onVpnError writes to this subject, and this class never completes it or sends it an
    // error.
    private final PublishSubject<AsyncResult<ErrorCode>> vpnErrors;

    static {
        // decodeString passes all four key chars to the decoder on every pair, so the keys must be
        // set here before any callback runs.
        initKeys();
        int i = guardState + 19;
        guardCounter = i % 128;
        if ((i % 2 == 0 ? (char) 1 : '7') != '7') {
            try {
                int i2 = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public VpnEventForwarder(PublishSubject<AsyncResult<ErrorCode>> vpnErrors) {
        // Each argument is passed with its parameter name to the eex check before it is stored.
        eex.IconCompatParcelizer(vpnErrors, "vpnErrors");
        this.vpnErrors = vpnErrors;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.EventHandler
    public final void onInfo(FSVpn.ClientMessage clientMessage) {
        int i = guardCounter + 33;
        guardState = i % 128;
        if (i % 2 != 0) {
            eex.IconCompatParcelizer(clientMessage, "message");
            clientMessage.getText();
            decodeString(new char[]{}).intern();
            try {
                ((VpnEventForwarder) null).baseHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            eex.IconCompatParcelizer(clientMessage, "message");
            clientMessage.getText();
            decodeString(new char[]{}).intern();
        }
    }

    @Override // com.telteno.vpn.sdk.FSVpn.EventHandler
    public final void onError(FSVpn.ClientMessage clientMessage) {
        int i = guardState + 65;
        guardCounter = i % 128;
        int parity = i % 2;
        eex.IconCompatParcelizer(clientMessage, "message");
        clientMessage.getText();
        decodeString(new char[]{}).intern();
        int i2 = guardCounter + 17;
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        try {
            int i3 = 68 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.telteno.vpn.sdk.FSVpn.EventHandler
    public final void onInitializationFailed(String errorText, FSVpn.EventHandler.RetryCallback retryCallback) {
        int i = guardCounter + 111;
        guardState = i % 128;
        int parity = i % 2;
        // The retry callback is checked but never invoked, so this handler starts no retry.
        eex.IconCompatParcelizer((Object) errorText, "errorText");
        eex.IconCompatParcelizer(retryCallback, "retryCallback");
        decodeString(new char[]{}).intern();
        int i2 = guardState + 125;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.EventHandler
    public final void onDeviceRestartNeeded() {
        int i = guardCounter + 53;
        guardState = i % 128;
        if (i % 2 != 0) {
            decodeString(new char[]{}).intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            decodeString(new char[]{}).intern();
        }
        int i1 = guardCounter + 81;
        guardState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.EventHandler
    public final void onVpnError(FSVpn.EventHandler.VpnError vpnError) {
        eex.IconCompatParcelizer(vpnError, "errorCode");
        decodeString(new char[]{}).intern();
        Observer emitter = (Observer) this.vpnErrors;
        // The switch-map table turns the SDK enum's ordinal into a small case number, so the
        // branches below do not depend on the SDK enum's declaration order.
        int mapped = VpnErrorSwitchMap.ordinals[vpnError.ordinal()];
        ErrorCode errorCode;
        // Case 1 gives BLOCKED_BY_ALWAYS_ON_VPN_APP and case 2 gives CANNOT_CREATE_INTERFACE. Any
        // other table value, including an entry left at 0, is logged and becomes UNKNOWN.
        if (mapped == 1) {
            errorCode = ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP;
        } else {
            int i3 = guardCounter + 51;
            guardState = i3 % 128;
            int i4 = i3 % 2;
            if (mapped == 2) {
                errorCode = ErrorCode.CANNOT_CREATE_INTERFACE;
            } else {
                Logger3.error(decodeString(new char[]{}).intern(), "Unknown VPN error");
                errorCode = ErrorCode.UNKNOWN;
                int i5 = guardState + 29;
                guardCounter = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        eex.IconCompatParcelizer(emitter, "$this$onNextSuccess");
        // The error is sent through onNext as a success value rather than through the subject's
        // onError. An RxJava onError would end the subject, and later VPN errors could then not be
        // delivered.
        emitter.onNext(new AsyncResult.SuccessResult<>(errorCode));
    }

    // Decodes the chars in pairs; the first decoded char holds the string length.
    private static String decodeString(char[] cArr) {
        char[] cArr2 = new char[cArr.length];
        char[] cArr3 = new char[2];
        int i = 0;
        // The loop steps through the input two chars at a time, so the input length must be even,
        // or reading cArr[i + 1] runs past the end.
        while ((i < cArr.length ? '_' : 'Z') == '_') {
            int next = guardState + 27;
            guardCounter = next % 128;
            int parity = next % 2;
            cArr3[0] = cArr[i];
            cArr3[1] = cArr[i + 1];
            // The decoder rewrites the two-char buffer in place with the four keys, and the result
            // is copied back at the same positions.
            androidx.appcompat.R.if_.read(cArr3, firstKey, secondKey, thirdKey, fourthKey);
            cArr2[i] = cArr3[0];
            cArr2[i + 1] = cArr3[1];
            i += 2;
        }
        // The first decoded char is taken as the count. For example, a decoded first char of 5 in
        // a 6-char buffer yields the string made of chars 1 through 5.
        String str2 = new String(cArr2, 1, (int) cArr2[0]);
        int after = guardState + 23;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            return str2;
        }
        try {
            int length = ((Object[]) null).length;
            return str2;
        } catch (Throwable th) {
            throw th;
        }
    }

    static void initKeys() {
        // These four values are only used as the key arguments to the pair decoder.
        firstKey = '\u8635';
        secondKey = '\u7464';
        thirdKey = '\u7745';
        fourthKey = '\u3ee5';
    }

    private int baseHashCode() {
        // Returns the identity hash from Object through super, bypassing any hashCode override.
        return super.hashCode();
    }
}
