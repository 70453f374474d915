/*
 * Shared observer for the status of client id sends: enqueueClientId attaches its single instance
 * to each job's WorkInfo LiveData, and onChanged reacts only when the state is SUCCEEDED or
 * FAILED, taking a separate branch for each. The static initializer sets the four cipher keys
 * before creating that instance, and decrypt uses those keys to turn an encoded char array into
 * text.
 */
package com.telteno.ucf.provisioning;

import app.core.StringCipher;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/**
 * Takes Object and casts it to WorkInfo in onChanged, so it must only be attached to LiveData that
 * carries WorkInfo values.
 */
final class StateObserver<T> implements Observer {
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int counter = 1;
    /**
     * Created once in the static initializer after initKeys, so the keys are set before any
     * onChanged call can reach decrypt.
     */
    public static final StateObserver instance;
    private static int stateIndex;

    static {
        initKeys();
        instance = new StateObserver<>();
        int i = (counter + 91) % 128;
        stateIndex = i;
        if (i % 2 != 0) {
            int i1 = 13 / 0;
        }
    }

    @Override
    public final void onChanged(Object t) {
        WorkInfo.State state;
        int i = (stateIndex + 89) % 128;
        counter = i;
        int i2 = i % 2;
        WorkInfo workInfo = (WorkInfo) t;
        if (i2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        // A null WorkInfo, which getWorkInfoByIdLiveData can emit for an unknown id, is treated as
        // having no state and ignored.
        if (workInfo != null) {
            state = workInfo.getState();
        } else {
            state = null;
        }
        // Only SUCCEEDED passes this check; FAILED takes the inner branch, while ENQUEUED,
        // RUNNING, BLOCKED and CANCELLED return with nothing done.
        if (state != WorkInfo.State.SUCCEEDED) {
            if ((workInfo != null ? workInfo.getState() : null) == WorkInfo.State.FAILED) {
                decrypt(new char[]{}).intern();
            }
            return;
        }
        decrypt(new char[]{}).intern();
        int i3 = (stateIndex + 105) % 128;
        counter = i3;
        int i4 = i3 % 2;
    }

    // Decodes an embedded string constant two characters at a time.
    private static String decrypt(char[] buffer1) {
        // The input must have even length, since each pass reads the chars at offset and offset +
        // 1.
        char[] msg = new char[buffer1.length];
        char[] parts = new char[2];
        int offset = 0;
        while (offset < buffer1.length) {
            int i = (counter + 71) % 128;
            stateIndex = i;
            int i2 = i % 2;
            parts[0] = buffer1[offset];
            parts[1] = buffer1[offset + 1];
            // The keys go in the order A, C, B, D rather than declaration order, and swapping any
            // of them changes every decoded pair.
            StringCipher.transform(parts, keyA, keyC, keyB, keyD);
            msg[offset] = parts[0];
            msg[offset + 1] = parts[1];
            offset += 2;
        }
        // The first decoded char holds the text length and the string is chars 1 through msg[0],
        // so msg[0] must be at most length - 1; e.g. msg[0] = 3 needs at least four chars.
        String str = new String(msg, 1, msg[0]);
        int i3 = (stateIndex + 29) % 128;
        counter = i3;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Called first in the static initializer; decrypt reads all four values on every pair.
     */
    static void initKeys() {
        keyA = '\u9fa9';
        keyC = '\u9115';
        keyB = '\u6b21';
        keyD = '\u57a7';
    }
}
