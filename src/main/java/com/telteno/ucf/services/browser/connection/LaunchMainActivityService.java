/*
 * Started service that turns an intent with the action action_launch_subscription_view into a
 * Signal on a shared subject. onStartCommand reads the action, compares its hash code with a
 * constant, and then confirms the match with equals. On a match it emits a success result onto
 * subject, which callers obtain through getSubject. Any other action, or a null intent, emits
 * nothing. Binding is not supported.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.ViewConfiguration;

import java.util.Arrays;

import app.core.AsyncResult;
import app.core.BlockCipher;
import io.reactivex.Observer;
import kotlin.jvm.internal.StringCompanionObject;
import app.core.Signal;
import io.reactivex.subjects.BehaviorSubject;

public final class LaunchMainActivityService extends Service {

    /**
     * Created once in the static initializer and shared by all instances; new subscribers receive
     * its latest value.
     */
    private static final BehaviorSubject<AsyncResult<Signal>> subject;

    private static int counter = 1;
    private static int sequence;
    public static final LaunchMainActivityService.ConstructorGuard guard;
    /**
     * Key array passed to BlockCipher.transform by decode; initKeys sets it.
     */
    private static int[] keys;

    static {
        initKeys();
        guard = new LaunchMainActivityService.ConstructorGuard((byte) 0);
        BehaviorSubject<AsyncResult<Signal>> pCreate = BehaviorSubject.create();
        subject = pCreate;
        counter = (sequence + 85) % 128;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        int next = counter + 125;
        sequence = next % 128;
        next = sequence + 115;
        counter = next % 128;
        if (next % 2 == 0) {
            ((LaunchMainActivityService) null).hashCode();
        }
        return null;
    }

    /**
     * Returns the raw type, so callers get no element type and must cast what they receive.
     */
    public static final BehaviorSubject getSubject() {
        BehaviorSubject subject1;
        int next = counter + 87;
        sequence = next % 128;
        subject1 = subject;
        if (next % 2 != 0) {
            int quotient = 47 / 0;
        }
        next = counter + 107;
        sequence = next % 128;
        if (next % 2 != 0) {
            ((LaunchMainActivityService) null).hashCode();
        }
        return subject1;
    }

    @Override
    public final int onStartCommand(Intent intent, int pFlags, int pStartId) {
        String lStr = null;
        StringCompanionObject lLocale = StringCompanionObject.INSTANCE;
        Object[] lStringFormatArgs = new Object[3];
        lStringFormatArgs[0] = intent;
        lStringFormatArgs[1] = pFlags;
        lStringFormatArgs[2] = pStartId;
        String lString0 = String.format("onStartCommand - IN, pIntent: %s pFlags: %d, pStartId: %d", Arrays.copyOf(lStringFormatArgs, 3));
        // With an empty array, decode returns at once, whatever length is computed.
        int[] intArray = new int[]{};
        decode((ViewConfiguration.getLongPressTimeout() >> 16) + 25, intArray).intern();
        if (intent != null) {
            counter = (sequence + 37) % 128;
            lStr = intent.getAction();
        }

        int[] INTarray2 = new int[] {};
        decode(getApplicationInfo().targetSdkVersion - 4, INTarray2).intern();

        // The hash comparison is a quick first filter. equals below confirms the exact action,
        // since different strings can share a hash.
        if (lStr != null && lStr.hashCode() == 222415076) {
            int next = sequence + 49;
            counter = next % 128;
            boolean predicate = lStr.equals("action_launch_subscription_view");
            if (next % 2 == 0) {
                ((LaunchMainActivityService) null).hashCode();
            }
            if (predicate) {
                int length = getPackageName().codePointAt(4);
                int[] INT2array = new int[] {};
                decode(length - 77, INT2array).intern();
                Observer emitter = subject;
                emitter.onNext(new AsyncResult.SuccessResult<>(Signal.INSTANCE));
                // Returns START_NOT_STICKY right after emitting, so the decode call at the end
                // does not run on this path.
                return 2;
            }
        }
        decode(getResources().getString(2131886552).substring(19, 20).length() + 24, new int[]{}).intern();
        return 2;
    }

    // Deciphers pairs of packed ints in blocks of four chars and keeps the first pLength chars.
    private static String decode(int pLength, int[] pArray) {
        // Handles the empty case before keys is cloned or any block is read.
        if (pArray.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars = new char[4];
        // Each int yields two chars, so the output holds twice as many chars as the array has
        // ints.
        char[] arrayOfChar = new char[(pArray.length << 1)];
        // The cipher works on a copy, so anything it writes into its key array never reaches keys
        // for later calls.
        int[] clone = keys.clone();
        int i = 0;

        // Two ints are consumed per block, so pArray must have an even length; otherwise pArray[i
        // + 1] on the last block is out of range.
        while (i < pArray.length) {
            sequence = (counter + 85) % 128;
            // The high 16 bits of each int become the first char of its pair and the low 16 bits
            // the second; for example, 0x00410042 gives 0x0041 then 0x0042.
            chars[0] = (char) (pArray[i] >> 16);
            chars[1] = (char) pArray[i];
            chars[2] = (char) (pArray[i + 1] >> 16);
            chars[3] = (char) pArray[i + 1];
            BlockCipher.transform(chars, clone, false);
            arrayOfChar[i << 1] = chars[0];
            arrayOfChar[(i << 1) + 1] = chars[1];
            arrayOfChar[(i << 1) + 2] = chars[2];
            arrayOfChar[(i << 1) + 3] = chars[3];
            i += 2;
            sequence = (counter + 45) % 128;
        }

        // pLength may not exceed twice the array length; chars beyond pLength are dropped.
        return new String(arrayOfChar, 0, pLength);
    }

    static void initKeys() {
        keys = new int[]{};
    }

    /**
     * The private constructor is reached only through the public one, which ignores its byte
     * argument.
     */
    public static final class ConstructorGuard {
        private ConstructorGuard() {

        }

        public ConstructorGuard(byte marker) {
            this();
        }
    }
}
