/*
 * Shows an alarm screen that stops the alarm as soon as the user interacts with the device. A
 * touch-down, any key-down, or a screen-on, user-present or media-button broadcast all lead to
 * dismissAlarm. dismissAlarm asks the view model's stop use case to run and logs an analytics
 * event. The activity closes itself only when the view model's shouldDismissActivity LiveData
 * emits true, which onCreate observes. The broadcast receiver is registered on the application
 * context in onCreate and unregistered in onDestroy, and the static counters stateA and stateB,
 * shared by all instances, steer several branches by their parity.
 */
package com.telteno.ui.finder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import app.core.ActivitySetup;
import app.core.AlarmDismissViewModel;
import app.core.AnalyticsTracker;
import app.core.BlockCipher;
import app.core.Cipher2;
import app.core.EmptyValue;
import kotlin.Lazy;
import app.core.NullChecks;
import app.core.Producer;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;
import androidx.lifecycle.Observer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class AlarmSilencerActivity extends FragmentActivity {
    /**
     * Each method writes one counter as (other + constant) % 128, so both stay in 0..127. The
     * parity of the sum picks a branch, for example in onTouchEvent and onKeyDown, where it
     * decides what they return.
     */
    static int stateA = 1, stateB = 0;
    /**
     * Key schedule for answer; each call passes a clone to BlockCipher.process, never this shared
     * array.
     */
    private static int[] keyTable = {};
    /**
     * Resolved from Koin on the first getValue, which happens in onCreate or dismissAlarm, not
     * during construction.
     */
    private Lazy<AlarmDismissViewModel> alarmModel;
    /**
     * Holds a reference to the outer activity, so it must be unregistered in onDestroy.
     */
    private final BroadcastReceiver screenReceiver;
    private final AnalyticsTracker analytics;

    public AlarmSilencerActivity() {
        Qualifier qualifier = null;
        Function0 parameters = null;
        NullChecks.checkParameter(AlarmDismissViewModel.class, "clazz");
        // The lambda captures the null qualifier and null parameters, so Koin resolves the
        // unqualified AlarmDismissViewModel definition when the Lazy is first read.
        Function0 initializer = () -> KoinJavaComponent.get(AlarmDismissViewModel.class, qualifier, parameters);
        NullChecks.checkArgument(initializer, "initializer");
        alarmModel = LazyKt.lazy(initializer);
        screenReceiver = new BroadcastReceiver() {
            // Passed to Cipher2.decrypt and also mixed into every decoded char in decodeKeyed.
            private static long cipherKey = 3385336829556928287L;
            private static int receiverStateB;
            private static int receiverStateA = 1;

            // The intent's action is read but not used, so each of the three registered broadcasts
            // produces the same dismissal.
            @Override
            public final void onReceive(Context context, Intent intent) {
                int i = receiverStateA + 45;
                receiverStateB = i % 128;
                int i1 = i % 2;
                intent.getAction();
                decodeKeyed(new char[]{}).intern();
                dismissFromReceiver(AlarmSilencerActivity.this);
                int i2 = receiverStateA + 97;
                receiverStateB = i2 % 128;
                if (i2 % 2 == 0) {
                    return;
                }
                int i3 = 67 / 0;
            }

            // Decodes a packed string; the first four chars act as a rolling key.
            private static String decodeKeyed(char[] cs) {
                if (cs.length == 0) return ""; // the hidden string is empty in this source
                int i = receiverStateB + 21;
                receiverStateA = i % 128;
                int i1 = i % 2;
                // After decryption the first four chars serve as the key. The char at index k is
                // XORed with key char k % 4 and with (k - 4) * cipherKey, truncated to 16 bits.
                // For example, index 6 uses key char 2 and 2 * cipherKey. The four key chars are
                // left out of the result.
                char[] decoded = Cipher2.decrypt(cipherKey, cs);
                for (int i2 = 4; i2 < decoded.length; i2++) {
                    decoded[i2] = (char) (int) (decoded[i2] ^ decoded[i2 % 4] ^ (i2 - 4) * cipherKey);
                    int i3 = receiverStateB + 119;
                    receiverStateA = i3 % 128;
                    int i4 = i3 % 2;
                }
                return new String(decoded, 4, decoded.length - 4);
            }
        };
        // Unlike the view model, the tracker is fetched eagerly, so a missing Koin definition
        // fails when the activity is constructed.
        analytics = KoinJavaComponent.get(AnalyticsTracker.class, (Qualifier) null, (Function0) null);
    }

    /**
     * The receiver calls this static entry point with its captured outer activity. Every path ends
     * in dismissAlarm.
     */
    static void dismissFromReceiver(AlarmSilencerActivity activity) {
        int i = stateA + 113;
        stateB = i % 128;
        if (i % 2 != 0) {
            activity.dismissAlarm();
            int length = ((Object[]) null).length;
        } else {
            activity.dismissAlarm();
        }
    }

    /**
     * Reading alarmModel here triggers the Koin lookup. The observer is bound to this activity's
     * lifecycle, so LiveData stops delivering to it once the activity is destroyed.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        answer(getApplicationInfo().targetSdkVersion - 8, new int[]{}).intern();
        ((LiveData) this.alarmModel.getValue().getShouldDismissActivity()).observe(this, new Observer() {
            private static int observerStateA = 1;
            private static int observerStateB;
            private static char[] charTable = {};

            @Override
            public final void onChanged(Object value) {
                // Only true closes the activity. A false value just advances the counters.
                if (((Boolean) value).booleanValue()) {
                    int i2 = observerStateB + 19;
                    observerStateA = i2 % 128;
                    unscramble(new byte[]{}, new int[]{}, false).intern();
                    AlarmSilencerActivity.this.finish();
                }
                int i2 = observerStateA + 11;
                observerStateB = i2 % 128;
                int i3 = i2 % 2;
            }

            // Rebuilds a string from the char table: offset, length, shift and rotation come from is.
            private static String unscramble(byte[] bs, int[] is, boolean z) {
                if (is.length == 0) return ""; // the hidden string is empty in this source
                int offset = is[0];
                int length = is[1];
                int shift = is[2];
                int rotation = is[3];
                char[] cs1 = new char[length];
                // Copies length chars from charTable starting at offset; offset + length must stay
                // within the table.
                System.arraycopy(charTable, offset, cs1, 0, length);
                // When bs is given, each output char is twice the input char, plus one where bs is
                // 1, minus the previous output char. Inputs 5 and 7 with bs 1 and 0 give 11, then
                // 14 - 11 = 3.
                if (bs != null) {
                    char[] cs2 = new char[length];
                    char c = '\0';
                    for (int i4 = 0; i4 < length; i4++) {
                        if (bs[i4] == 1) {
                            int i5 = observerStateA + 123;
                            observerStateB = i5 % 128;
                            int i6 = i5 % 2;
                            cs2[i4] = (char) ((cs1[i4] << 1) + 1 - c);
                        } else {
                            cs2[i4] = (char) ((cs1[i4] << 1) - c);
                        }
                        c = cs2[i4];
                    }
                    cs1 = cs2;
                }
                if (rotation > 0) {
                    int i4 = observerStateB + 93;
                    observerStateA = i4 % 128;
                    char[] cs2 = new char[length];
                    System.arraycopy(cs1, 0, cs2, 0, length);
                    if (i4 % 2 == 0) {
                        int i5 = length * rotation;
                        System.arraycopy(cs2, 0, cs1, i5, rotation);
                        System.arraycopy(cs2, rotation, cs1, 1, i5);
                    } else {
                        // Rotates left by rotation: for length 5 and rotation 2, abcde becomes
                        // cdeab.
                        int i5 = length - rotation;
                        System.arraycopy(cs2, 0, cs1, i5, rotation);
                        System.arraycopy(cs2, rotation, cs1, 0, i5);
                    }
                }
                // When z is set, the chars are reversed end to end.
                if (z) {
                    char[] cs2 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        cs2[i4] = cs1[length - i4 - 1];
                        int i5 = observerStateA + 15;
                        observerStateB = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    cs1 = cs2;
                }
                // Subtracts shift, which is is[2], from the chars. The counter parity decides
                // whether index 0 is included.
                if (shift > 0) {
                    int i4 = observerStateA + 1;
                    observerStateB = i4 % 128;
                    int i5 = i4 % 2 != 0 ? 1 : 0;
                    for (; i5 < length; i5++) {
                        cs1[i5] -= is[2];
                    }
                }
                return new String(cs1);
            }
        });
        ActivitySetup.apply(this);
        // Screen-on, unlock and media-button broadcasts each count as user interaction.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        intentFilter.addAction("android.intent.action.MEDIA_BUTTON");
        // The application context outlives this activity, so onDestroy must unregister this same
        // receiver object or the activity stays reachable.
        getApplicationContext().registerReceiver(this.screenReceiver, intentFilter);
        int i = stateB + 117;
        stateA = i % 128;
        if (i % 2 == 0) {
            int i3 = 8 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = stateB + 101;
        stateA = i % 128;
        int i1 = i % 2;
        // Records a view of the alarm_silencer_view screen on every resume, not only the first.
        this.analytics.trackView("alarm_silencer_view", null, null, false);
        super.onResume();
        int i2 = stateB + 43;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onDestroy() {
        int i = stateB + 113;
        stateA = i % 128;
        if (i % 2 != 0) {
            // This mirrors the registration in onCreate. Android throws IllegalArgumentException
            // when unregistering a receiver that is not registered.
            getApplicationContext().unregisterReceiver(this.screenReceiver);
            super.onDestroy();
            return;
        }
        getApplicationContext().unregisterReceiver(this.screenReceiver);
        super.onDestroy();
        int i2 = 23 / 0;
    }

    /**
     * Only ACTION_DOWN (0) dismisses the alarm; other touch actions get the default handling. For
     * a down event, the counter parity decides whether the touch is reported as consumed: the odd
     * branch returns true and the even branch returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        int i = stateB + 25;
        stateA = i % 128;
        if (i % 2 == 0) {
            int action = motionEvent.getAction();
            ((AlarmSilencerActivity) null).parentHashCode();
            if (action != 0) {
                return super.onTouchEvent(motionEvent);
            }
        } else if (motionEvent.getAction() != 0) {
            return super.onTouchEvent(motionEvent);
        }
        int i2 = stateB + 77;
        stateA = i2 % 128;
        if (i2 % 2 == 0) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            answer(57 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new int[]{}).intern();
        } else {
            long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
            answer(21 - (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1), new int[]{}).intern();
            z = true;
        }
        dismissAlarm();
        return z;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0) {
            boolean z = true;
            int i2 = stateB + 21;
            stateA = i2 % 128;
            if (i2 % 2 == 0) {
                answer(54 << getResources().getString(2131887002).substring(44, 102).length(), new int[]{}).intern();
                z = false;
            } else {
                answer(getResources().getString(2131887002).substring(10, 11).length() + 20, new int[]{}).intern();
            }
            dismissAlarm();
            int i3 = stateA + 103;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return z;
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Runs the view model's stopAlarmUseCase with the EmptyValue singleton and then logs
     * finder_stop_alarm_action. Touch, key and broadcast handling all arrive here. This method
     * does not call finish; closing is left to the LiveData observer set up in onCreate.
     */
    final void dismissAlarm() {
        int i = stateA + 37;
        stateB = i % 128;
        int i1 = i % 2;
        answer(getApplicationInfo().targetSdkVersion - 8, new int[]{}).intern();
        AlarmDismissViewModel value = this.alarmModel.getValue();
        AlarmDismissViewModel.decodeLabel(21 - TextUtils.lastIndexOf("", '0'), new int[]{}).intern();
        value.stopAlarmUseCase.execute(EmptyValue.INSTANCE);
        this.analytics.trackEvent("alarm_silencer_view", "finder_stop_alarm_action", null, null, false);
        int i2 = stateA + 117;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes packed char pairs with the block cipher and keeps the first i chars.
    private static String answer(int i, int[] is) {
        if (is.length == 0) return ""; // the hidden string is empty in this source
        int i1 = stateB + 115;
        stateA = i1 % 128;
        char[] cs;
        char[] cs1;
        // Each pair of ints becomes four chars, so the output buffer needs twice as many chars as
        // there are ints.
        if (i1 % 2 == 0) {
            cs = new char[3];
            cs1 = new char[is.length + 1];
        } else {
            cs = new char[4];
            cs1 = new char[is.length << 1];
        }
        // Cloning lets every call start from the same key schedule.
        int[] key = keyTable.clone();
        for (int i2 = 0; i2 < is.length; i2 += 2) {
            int i3 = stateA + 125;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            // Each int splits into a high and a low 16-bit char: 3 * 65536 + 7 gives chars 3 and
            // 7.
            cs[0] = (char) (is[i2] >> 16);
            cs[1] = (char) is[i2];
            int i5 = i2 + 1;
            cs[2] = (char) (is[i5] >> 16);
            cs[3] = (char) is[i5];
            BlockCipher.process(cs, key, false);
            // The output offset is twice the input index, so ints 2 and 3 fill chars 4 to 7.
            int i6 = i2 << 1;
            cs1[i6] = cs[0];
            cs1[i6 + 1] = cs[1];
            cs1[i6 + 2] = cs[2];
            cs1[i6 + 3] = cs[3];
        }
        // Only the first i chars form the string, which drops any trailing padding; i must not
        // exceed the buffer length.
        return new String(cs1, 0, i);
    }

    private int parentHashCode() {
        return super.hashCode();
    }
}
