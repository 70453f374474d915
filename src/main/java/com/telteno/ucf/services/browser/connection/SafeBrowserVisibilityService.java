/*
 * Holds a process-wide Boolean visibility flag as LiveData and updates it through a start request.
 * updateVisibility puts the desired value into an intent extra and starts this service.
 * onStartCommand then checks the action and writes the extra into the shared MutableLiveData,
 * which getVisibility hands out to observers. Because the write happens in onStartCommand, which
 * Android runs on the main thread, it meets the main-thread rule of setValue.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

public class SafeBrowserVisibilityService extends Service {
    // Opaque state counters; their parity selects the branches that always fail.
    private static int flowCounter = 0;
    private static int tracker = 1;
    private static char[] cipherData;
    private static long cipherKey;
    /**
     * Shared by all callers through getVisibility; it holds no value until the first matching
     * start request arrives.
     */
    private static MutableLiveData<Boolean> visibility;

    static {
        initCipher();
        visibility = new MutableLiveData<>();
        int a = tracker + 83;
        flowCounter = a % 128;
        if (a % 2 != 0) {
            ((SafeBrowserVisibilityService) null).hashCode();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String str;
        int a = tracker + 19;
        flowCounter = a % 128;
        if (a % 2 != 0) {
            int i = 68 / 0;
        }
        str = intent == null ? null : intent.getAction();
        if (str != null) {
            int b = tracker + 65;
            flowCounter = b % 128;
            // Any action other than the expected one returns before the LiveData is touched.
            boolean matches = str.equals("");
            if (b % 2 != 0) {
                int i = 53 / 0;
            }
            if (!matches) {
                return 2;
            }
            // A missing extra yields false, so the flag is then set to hidden rather than left
            // unchanged.
            visibility.setValue(Boolean.valueOf(intent.getBooleanExtra("", false)));
            Object value = visibility.getValue();
            Object notSet = null;
            // Color.alpha(0) is 0, so the mask leaves the XOR unchanged; the offset and length are
            // the app's targetSdkVersion minus 29 and minus 1.
            decryptString((char) Color.alpha(0), getApplicationInfo().targetSdkVersion - 29, getApplicationInfo().targetSdkVersion - 1).intern();
        }
        return 2;
    }

    /**
     * Starting the service is asynchronous, so the new value shows in getVisibility only after
     * onStartCommand has run.
     */
    public static void updateVisibility(Context context, boolean visible) {
        Intent intent = new Intent(context, SafeBrowserVisibilityService.class);
        intent.setAction("");
        intent.putExtra("", visible);
        context.startService(intent);
        int a = flowCounter + 19;
        tracker = a % 128;
        if (a % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static MutableLiveData<Boolean> getVisibility() {
        int a = tracker + 33;
        flowCounter = a % 128;
        MutableLiveData<Boolean> result = visibility;
        if (a % 2 != 0) {
            int i = 46 / 0;
        }
        return result;
    }

    // Decodes a string from the cipher data starting at the given offset.
    private static String decryptString(char mask, int offset, int length) {
        flowCounter = (tracker + 119) % 128;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            flowCounter = (tracker + 27) % 128;
            // Each output character is the data character XOR the index times cipherKey XOR the
            // mask, truncated to 16 bits by the char cast.
            result[i] = (char) (int) (cipherData[offset + i] ^ i * cipherKey ^ mask);
        }
        return new String(result);
    }

    static void initCipher() {
        cipherData = new char[]{};
        cipherKey = -2474068912863544605L;
    }

    @Override
    public IBinder onBind(Intent intent) {
        tracker = (flowCounter + 53) % 128;
        tracker = (flowCounter + 85) % 128;
        return null;
    }
}
