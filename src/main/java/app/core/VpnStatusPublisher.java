/*
 * Listens for VPN SDK status callbacks and republishes them to the app. Connection state and
 * subscription details go onto behavior subjects as success results, and traffic and blocking
 * counts go into a LiveData. Enable and disable toggles become analytics events. The three
 * counters are kept in fields so that the byte-count callback and the protection-statistics
 * callback can each replace their own part while reusing the last values of the others. Both pass
 * through updateByteCounts, which uses LiveData.setValue and so must run on the main thread.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.vpn.sdk.FSVpn;

import java.util.Date;

import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import app.core.eex;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

@SuppressWarnings({"unchecked", "rawtypes", "all"})
public final class VpnStatusPublisher implements FSVpn.StatusListener {
    // Opaque guard counters; they only steer dead branches.
    private static int guardCounter = 1;
    // Subtracted from every char in decodeString. It is set once by the static initializer before
    // any decoding.
    private static int decodeKey;
    private static int guardState;

    private final AnalyticsTracker tracking;
    private final BehaviorSubject<AsyncResult<ConnectionStatus>> vpnStatusBehaviorSubject;
    private final BehaviorSubject<AsyncResult<PrivacySubscriptionStatus>> subscriptionStatusBehaviorSubject;
    private final MutableLiveData<PrivacyStatisticsStatus> privacyStatisticsStatus;
    // These last-known counts start at zero, and updateByteCounts overwrites all three together.
    private long byteCount;
    private long browsingBlockedCount;
    private long trackingBlockedCount;

    static {
        initDecodeKey();
        int next = guardCounter + 3;
        guardState = next % 128;
        int parity = next % 2;
    }

    public VpnStatusPublisher(AnalyticsTracker tracking, BehaviorSubject<AsyncResult<ConnectionStatus>> vpnStatusBehaviorSubject,
            BehaviorSubject<AsyncResult<PrivacySubscriptionStatus>> subscriptionStatusBehaviorSubject,
            MutableLiveData<PrivacyStatisticsStatus> privacyStatisticsStatus) {
        // Each collaborator is passed with its parameter name to the eex check before it is
        // stored.
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(vpnStatusBehaviorSubject, "vpnStatusBehaviorSubject");
        eex.IconCompatParcelizer(subscriptionStatusBehaviorSubject, "subscriptionStatusBehaviorSubject");
        eex.IconCompatParcelizer(privacyStatisticsStatus, "privacyStatisticsStatus");
        this.tracking = tracking;
        this.vpnStatusBehaviorSubject = vpnStatusBehaviorSubject;
        this.subscriptionStatusBehaviorSubject = subscriptionStatusBehaviorSubject;
        this.privacyStatisticsStatus = privacyStatisticsStatus;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onVpnConnectionStatusChange(FSVpn.VpnConnectionStatus status) {
        int next = guardState + 67;
        guardCounter = next % 128;
        int parity = next % 2;
        eex.IconCompatParcelizer(status, "status");
        decodeString(View.MeasureSpec.getSize(0) + 17,
                176 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                17 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                new char[]{}, false).intern();
        // Case 1 gives CONNECTED, 2 gives DISCONNECTED and 3 gives CONNECTING. In the default
        // branch, mapped is never 3, so skipToUnknown is true only for 4. Whatever the parity, a
        // value of 5 gives NO_NETWORK and every other value gives UNKNOWN.
        int mapped = VpnStatusSwitchMap.ordinals[status.ordinal()];
        ConnectionStatus state;
        switch (mapped) {
            case 1:
                state = ConnectionStatus.CONNECTED;
                break;
            case 2:
                state = ConnectionStatus.DISCONNECTED;
                break;
            case 3:
                state = ConnectionStatus.CONNECTING;
                break;
            default: {
                int branch = guardState + 45;
                guardCounter = branch % 128;
                boolean skipToUnknown = branch % 2 == 0 ? mapped == 3 : mapped == 4;
                if (skipToUnknown) {
                    state = ConnectionStatus.UNKNOWN;
                    int after = guardState + 103;
                    guardCounter = after % 128;
                    int afterParity = after % 2;
                } else if (mapped == 5) {
                    state = ConnectionStatus.NO_NETWORK;
                    int after = guardCounter + 1;
                    guardState = after % 128;
                    int afterParity = after % 2;
                } else {
                    int rotation = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int offset = 176 - TextUtils.getOffsetBefore("", 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    decodeString(rotation, offset,
                            18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            new char[]{}, false).intern();
                    state = ConnectionStatus.UNKNOWN;
                }
                break;
            }
        }
        // A BehaviorSubject replays its latest value to new subscribers, so late observers still
        // get the current connection state.
        Observer emitter = (Observer) vpnStatusBehaviorSubject;
        eex.IconCompatParcelizer(emitter, "$this$onNextSuccess");
        emitter.onNext(new AsyncResult.SuccessResult<>(state));
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onVpnByteCountChange(long byteCount) {
        int next = guardCounter + 79;
        guardState = next % 128;
        String decoded;
        if (next % 2 != 0) {
            updateByteCounts(byteCount, browsingBlockedCount, trackingBlockedCount);
            int rotation = 16 << ExpandableListView.getPackedPositionType(0L);
            int offset = 1288 >> ViewConfiguration.getPressedStateDuration() * 14;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decoded = decodeString(rotation, offset,
                    49 << (packedPositionForGroup < 1L ? -1 : packedPositionForGroup == 1L ? 0 : 1),
                    new char[]{}, true);
        } else {
            updateByteCounts(byteCount, browsingBlockedCount, trackingBlockedCount);
            int rotation = ExpandableListView.getPackedPositionType(0L) + 17;
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 176;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            decoded = decodeString(rotation, offset,
                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17,
                    new char[]{}, false);
        }
        decoded.intern();
        int after = guardState + 91;
        guardCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onSubscriptionStatusChange(FSVpn.SubscriptionStatus subscriptionStatus) {
        // Reads every field of the SDK status and copies it into the app's own
        // PrivacySubscriptionStatus, so subscribers never hold the SDK object.
        eex.IconCompatParcelizer(subscriptionStatus, "subscriptionStatus");
        subscriptionStatus.getExpiryDate();
        subscriptionStatus.getSecondsLeft();
        subscriptionStatus.getValidUntil();
        subscriptionStatus.isEnabled();
        subscriptionStatus.isInitialized();
        subscriptionStatus.isSyncedWithServer();
        decodeString(Drawable.resolveOpacity(0, 0) + 17, Color.rgb(0, 0, 0) + 16777392,
                17 - ExpandableListView.getPackedPositionType(0L),
                new char[]{}, false).intern();
        Observer emitter = (Observer) subscriptionStatusBehaviorSubject;
        Date expiryDate = subscriptionStatus.getExpiryDate();
        // The expiry date goes to a separate eex check, with a label naming its source, before it
        // is used.
        eex.MediaBrowserCompat$CustomActionResultReceiver(expiryDate, "subscriptionStatus.expiryDate");
        long secondsLeft = subscriptionStatus.getSecondsLeft();
        long validUntil = subscriptionStatus.getValidUntil();
        boolean enabled = subscriptionStatus.isEnabled();
        boolean initialized = subscriptionStatus.isInitialized();
        boolean syncedWithServer = subscriptionStatus.isSyncedWithServer();
        PrivacySubscriptionStatus status = new PrivacySubscriptionStatus(expiryDate, secondsLeft, validUntil, enabled,
                initialized, syncedWithServer);
        eex.IconCompatParcelizer(emitter, "$this$onNextSuccess");
        // The subscription subject replays this latest status to new subscribers, and each
        // callback replaces it.
        emitter.onNext(new AsyncResult.SuccessResult<>(status));
        int i2 = guardCounter + 51;
        guardState = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onProtectionFeatureStatisticsChange(FSVpn.ProtectionFeatureStatistics protectionFeatureStatistics) {
        int next = guardState + 19;
        guardCounter = next % 128;
        int parity = next % 2;
        eex.IconCompatParcelizer(protectionFeatureStatistics, "featureStatistics");
        updateByteCounts(this.byteCount, protectionFeatureStatistics.getBrowsingProtectionBlockedCount(),
                protectionFeatureStatistics.getTrackingProtectionBlockedCount());
        protectionFeatureStatistics.getBrowsingProtectionBlockedCount();
        protectionFeatureStatistics.getTrackingProtectionBlockedCount();
        decodeString(View.getDefaultSize(0, 0) + 17, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 176,
                17 - (ViewConfiguration.getEdgeSlop() >> 16),
                new char[]{}, false).intern();
        int i3 = guardState + 21;
        guardCounter = i3 % 128;
        if ((i3 % 2 == 0 ? '=' : ',') != '=') {
            return;
        }
        try {
            ((VpnStatusPublisher) null).baseHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.telteno.vpn.sdk.FSVpn.StatusListener
    public final void onVpnEnabledStatusChange(boolean z) {
        int next = guardState + 27;
        guardCounter = next % 128;
        int parity = next % 2;
        decodeString((android.os.Process.myTid() >> 22) + 17, TextUtils.indexOf("", "", 0, 0) + 176,
                (android.os.Process.myPid() >> 22) + 17,
                new char[]{}, false).intern();
        // Only analytics is touched here: the flag becomes the "vpn_activated" value of the event
        // payload, and no subject or LiveData is updated.
        JSONObject createEventJson = this.tracking.createEventJson("vpn_activated", Boolean.valueOf(z));
        this.tracking.trackEvent("vpn_toggled_by_sdk_event", createEventJson, null, false);
        int after = guardCounter + 43;
        guardState = after % 128;
        int afterParity = after % 2;
    }

    // All three fields are written before the LiveData is set, so the next partial update reuses
    // these values. A fresh PrivacyStatisticsStatus is created on each call.
    public final void updateByteCounts(long j, long j2, long j3) {
        this.byteCount = j;
        this.browsingBlockedCount = j2;
        this.trackingBlockedCount = j3;
        this.privacyStatisticsStatus.setValue(new PrivacyStatisticsStatus(j, j2, j3));
        int next = guardCounter + 3;
        guardState = next % 128;
        int parity = next % 2;
    }

    // Shifts each char by the offset and key, then optionally rotates and reverses the result.
    private static String decodeString(int rotation, int offset, int length, char[] encoded, boolean reverse) {
        // The output has exactly length chars, so the encoded array must hold at least that many.
        char[] cArr2 = new char[length];
        for (int i5 = 0; i5 < length; i5++) {
            // Each char becomes encoded plus offset minus decodeKey, in 16-bit char arithmetic.
            // For example, 65 with offset 176 and key 71 gives 170.
            cArr2[i5] = (char) (encoded[i5] + offset);
            cArr2[i5] = (char) (cArr2[i5] - decodeKey);
        }
        // A positive rotation shifts the chars left and wraps them around, and it must not exceed
        // length or arraycopy throws. For example, "abcde" with rotation 2 becomes "cdeab".
        if ((rotation > 0 ? (char) 6 : '%') == 6) {
            int next = guardCounter + 57;
            guardState = next % 128;
            int parity = next % 2;
            char[] cArr3 = new char[length];
            System.arraycopy(cArr2, 0, cArr3, 0, length);
            System.arraycopy(cArr3, 0, cArr2, length - rotation, rotation);
            System.arraycopy(cArr3, rotation, cArr2, 0, length - rotation);
        }
        // Reversal runs after the rotation, so the example "cdeab" becomes "baedc".
        if ((reverse ? 'a' : 'Z') == 'a') {
            int next = guardState + 1;
            guardCounter = next % 128;
            int parity = next % 2;
            char[] cArr4 = new char[length];
            int i6 = 0;
            while (i6 < length) {
                cArr4[i6] = cArr2[(length - i6) - 1];
                i6++;
            }
            cArr2 = cArr4;
        }
        return new String(cArr2);
    }

    static void initDecodeKey() {
        // The static initializer calls this before any decodeString use, since a key of zero would
        // leave the shift uneven.
        decodeKey = 71;
    }

    private int baseHashCode() {
        // Returns Object's identity hash through super, ignoring any hashCode override.
        return super.hashCode();
    }
}
