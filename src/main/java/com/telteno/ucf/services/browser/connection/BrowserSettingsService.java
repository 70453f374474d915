/*
 * Bound service that exposes browser settings through one stub per instance. The settings live in
 * public static fields, which the stub reads, so every bound client sees the same values.
 * resultSubject is created once in the static initializer and receives a Signal whenever a client
 * queries banking while it is enabled. onDestroy clears the stored callback.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import app.core.AsyncResult;
import app.core.BrowserSettingsCallback;
import app.core.BrowserSettingsInterface;
import app.core.Signal;
import io.reactivex.subjects.BehaviorSubject;

public class BrowserSettingsService extends Service {

    /**
     * Key values read by decode; initKeys sets them from the static initializer.
     */
    private static int keyA;
    private static byte[] keyBytes;

    private static int keyB;

    private static int seed;
    private static short[] keyShorts;

    private static int sequence;

    private static int counter = 1;

    /**
     * Boxed, so it is null until assigned, and the stub unboxes it.
     */
    public static Boolean safeSearchEnabled;
    public static SafeSearchSetting[] searchSettings;
    public static Boolean bankingEnabled;

    /**
     * Set by the stub's setCallback and cleared in onDestroy.
     */
    public static BrowserSettingsCallback callback;
    public static BehaviorSubject<AsyncResult<Signal>> resultSubject;
    /**
     * Created per service instance; onBind returns this same object to every client.
     */
    private final BrowserSettingsInterface.BrowserSettingsStub stub = new BrowserSettingsService$2();

    static {
        initKeys();
        BehaviorSubject<AsyncResult<Signal>> pCreate = BehaviorSubject.create();
        resultSubject = pCreate;
        int next = sequence + 17;
        counter = next % 128;
        if (next % 2 == 0) {
            ((BrowserSettingsService) null).hashCode();
        }
    }

    @Override
    public void onDestroy() {
        int next = sequence + 69;
        counter = next % 128;
        // convertQuartSecToDecDegrees(0) gives 0.0, so the mask byte passed to decode is 0. The
        // decoded string is interned and discarded.
        double lDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decode((byte) (lDegrees > 0.0 ? 1 : lDegrees == 0.0 ? 0 : -1),
                -65 - (ViewConfiguration.getEdgeSlop() >> 16), (short) (getPackageName().length() - 37),
                getApplicationInfo().targetSdkVersion + 958719886, -544879967 - (Process.myPid() >> 22)).intern();
        // Cleared before super.onDestroy so the static field keeps no client callback after the
        // service is gone.
        callback = null;
        super.onDestroy();
        next = counter + 125;
        sequence = next % 128;
        if (next % 2 != 0) {
            int quotient = 56 / 0;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        int next = sequence + 83;
        counter = next % 128;
        BrowserSettingsInterface.BrowserSettingsStub lByteStub = stub;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        next = sequence + 117;
        counter = next % 128;
        return lByteStub;
    }

    // Decodes a string from the key tables; a length of -1 means the length is read from the table.
    private static String decode(byte mask, int lengthOffset, short shift, int startIndex, int firstChar) {
        StringBuilder sb = new StringBuilder();
        // count is lengthOffset plus keyA. With keyA at 87, a lengthOffset of -88 gives -1, which
        // switches to reading the length from the table.
        int count = lengthOffset + keyA;
        int prefix = 0;
        boolean readLength = count == -1;
        if (readLength) {
            if (keyBytes != null) {
                // keyBytes takes precedence whenever it is non-null; the byte cast keeps the
                // length within -128 to 127.
                count = (byte) (keyBytes[keyB + startIndex] + keyA);
            } else {
                count = (short) (keyShorts[keyB + startIndex] + keyA);
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            int next = counter + 39;
            sequence = next % 128;
            int base;
            // The parity of the updated counter picks the formula for the starting index. In both
            // branches, a length read from the table adds one to that index.
            if (next % 2 == 0) {
                base = startIndex + count - 2 + keyB;
                if (readLength) {
                    prefix = 1;
                }
            } else {
                base = (startIndex << count) - 3 - keyB;
                if (readLength) {
                    prefix = 1;
                }
            }
            int index = base + prefix;
            // The first char comes only from firstChar plus seed. Each later char adds the next
            // table value, shifted and XOR-ed with mask, to the previous char.
            char current = (char) (firstChar + seed);
            sb.append(current);
            for (int position = 1; position < count; position++) {
                next = sequence + 7;
                counter = next % 128;
                short step;
                if (keyBytes != null) {
                    step = (byte) (keyBytes[index] + shift);
                } else {
                    step = (short) (keyShorts[index] + shift);
                }
                // The table is walked backwards from the starting index.
                index--;
                // The compound assignment narrows back to char, so the sum wraps modulo 65536.
                current += step ^ mask;
                sb.append(current);
            }
        }
        return sb.toString();
    }

    /**
     * keyBytes is set to a non-null array and never reassigned, so decode always reads from it
     * rather than keyShorts.
     */
    static void initKeys() {
        keyA = 87;
        seed = 544880033;
        keyB = -958719915;
        keyBytes = new byte[]{};
    }
}
