/*
 * Wraps DevicePolicyManager and KeyguardManager around the device admin component
 * OnDeviceAdminActionReceiver. lockDevice calls lockNow only when isDeviceSecure reports a secure
 * lock screen, then waits 200 ms. isDeviceSecure logs and returns false when the context or
 * keyguard service is missing. isAdminActive checks that the component also appears in the active
 * admin list and calls removeAdmin when the list is null or lacks it. Every method advances the
 * static counters flowState and flowCount, which all instances share.
 */
package app.core;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;

import java.util.Iterator;
import java.util.List;

public final class DeviceLockController {
    // Counters driving the opaque branches; charOffset is used when decoding strings
    private static int flowState = 1;
    private static int flowCount = 0;
    private static int charOffset = 90;
    final ComponentName adminComponent;
    private Context context;
    final DevicePolicyManager policyManager;

    /**
     * The admin component and policy manager are fixed at construction; the context is kept for
     * later keyguard lookups.
     */
    DeviceLockController(Context context) {
        this.adminComponent = new ComponentName(context, OnDeviceAdminActionReceiver.class);
        this.policyManager = (DevicePolicyManager) context.getSystemService("device_policy");
        this.context = context;
    }

    /**
     * Returns false without locking when the device has no secure lock; otherwise calls lockNow
     * and returns true.
     */
    final boolean lockDevice() {
        int i = flowState + 5;
        flowCount = i % 128;
        int i1 = i % 2;
        if (!isDeviceSecure()) {
            return false;
        }
        int i2 = flowCount + 113;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            this.policyManager.lockNow();
            try {
                // Blocks the calling thread for 200 ms after lockNow.
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
                // An interrupt ends the wait early but still reports success, and catching it
                // leaves the thread's interrupt flag cleared.
                return true;
            }
            ((DeviceLockController) null).hashCode();
        } else {
            this.policyManager.lockNow();
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
                return true;
            }
        }
        return true;
    }

    /**
     * The result comes only from KeyguardManager.isDeviceSecure; the values built from view, audio
     * and key constants only feed the decoding of logger tags and never change the result.
     */
    public final boolean isDeviceSecure() {
        boolean secure;
        int i = flowCount + 7;
        flowState = i % 128;
        Context context = this.context;
        if (context == null) {
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            FileLogger.log("", decode(i1, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 193, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 19, new char[]{}, true).intern(), "Password couldn't be checked due to null context", true);
            int i2 = flowState + 91;
            flowCount = i2 % 128;
            int i3 = i2 % 2;
            secure = false;
        } else {
            // A missing keyguard service is logged and treated as not secure.
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            if (keyguardManager != null) {
                int i4 = flowState + 83;
                flowCount = i4 % 128;
                if (i4 % 2 != 0) {
                    secure = keyguardManager.isDeviceSecure();
                    int i5 = 48 / 0;
                } else {
                    secure = keyguardManager.isDeviceSecure();
                }
            } else {
                FileLogger.log("", decode(AndroidCharacter.getEastAsianWidth('0') + 7, 193 - (ViewConfiguration.getWindowTouchSlop() >> 8), ExpandableListView.getPackedPositionGroup(0L) + 19, new char[]{}, true).intern(), "Password couldn't be checked due to null keyguardmanager", true);
                secure = false;
            }
        }
        // This decoded string is interned and discarded; it has no effect on secure.
        float minVolume = AudioTrack.getMinVolume();
        int i6 = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i7 = 193 - KeyEvent.getDeadChar(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode(i6, i7, 20 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[]{}, true).intern();
        return secure;
    }

    /**
     * Asks whether the current password meets the active admins' policy; the platform throws
     * SecurityException when this component is not an active admin.
     */
    public final boolean isPasswordSufficient() {
        return this.policyManager.isActivePasswordSufficient();
    }

    /**
     * Deactivates the admin component; a SecurityException is caught and the method returns
     * quietly, so callers cannot tell whether the removal took effect.
     */
    public final void removeAdmin() {
        int i = flowCount + 7;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            this.policyManager.removeActiveAdmin(this.adminComponent);
        } catch (SecurityException ignored) {
            int i2 = Color.green(0) + 11;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float length = PointF.length(0.0F, 0.0F);
            decode(i2, 193 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19, new char[]{}, true).intern();
            return;
        }
        int i2 = flowCount + 81;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns true only when the component is reported active and is also found by
     * getActiveAdmins. If that list is null or lacks the component, the admin is removed and false
     * is returned. An inactive component returns false without removal.
     */
    public final boolean isAdminActive() {
        if (this.policyManager.isAdminActive(this.adminComponent)) {
            int i = flowState + 87;
            flowCount = i % 128;
            int i1 = i % 2;
            List<ComponentName> activeAdmins = this.policyManager.getActiveAdmins();
            if (activeAdmins == null) {
                removeAdmin();
                return false;
            }
            Iterator<ComponentName> it = activeAdmins.iterator();
            while (it.hasNext()) {
                int i2 = flowCount + 73;
                flowState = i2 % 128;
                if (i2 % 2 == 0) {
                    boolean equals = it.next().equals(this.adminComponent);
                    int i3 = 41 / 0;
                    if (!equals) {
                        continue;
                    }
                } else if (!it.next().equals(this.adminComponent)) {
                    continue;
                }
                int i4 = flowCount + 35;
                flowState = i4 % 128;
                int i5 = i4 % 2;
                int i6 = flowCount + 97;
                flowState = i6 % 128;
                int i7 = i6 % 2;
                return true;
            }
            // Reached only when no entry in the list matches adminComponent.
            removeAdmin();
        }
        return false;
    }

    // Decodes a string: shifts each char, rotates left by the given amount and optionally reverses
    private static String decode(int rotation, int shift, int length, char[] encoded, boolean reverse) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        // Each output char is the encoded char plus shift minus charOffset; length must not exceed
        // encoded.length.
        char[] chars = new char[length];
        int i4 = 0;
        for (int i5 = 0; i5 < length; i5++) {
            int i6 = flowCount + 53;
            flowState = i6 % 128;
            int i7 = i6 % 2;
            chars[i5] = (char) (encoded[i5] + shift);
            chars[i5] = (char) (chars[i5] - charOffset);
        }
        // Rotates left by rotation: with length 5 and rotation 2, "abcde" has i8 = 3, "ab" moves
        // to index 3 and "cde" to index 0, giving "cdeab". A rotation larger than length makes i8
        // negative and arraycopy throw.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int i8 = length - rotation;
            System.arraycopy(copy, 0, chars, i8, rotation);
            System.arraycopy(copy, rotation, chars, 0, i8);
        }
        // Reversing the example "cdeab" gives "baedc".
        if (reverse) {
            int i9 = flowCount + 21;
            flowState = i9 % 128;
            int i10 = i9 % 2;
            char[] reversed = new char[length];
            while (i4 < length) {
                reversed[i4] = chars[(length - i4) - 1];
                i4++;
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
