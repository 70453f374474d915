/*
 * Receives Firebase Cloud Messaging events and passes them to the static ResultCallback.
 * onMessageReceived copies the message's data map into a Bundle of string extras, drops empty
 * payloads and those whose non-null sender differs from the static sender, and otherwise calls
 * callback.onMessage; onNewToken calls callback.onUpdate. The static callback and sender must be
 * set before events arrive, since every method reads them. All methods advance the shared static
 * counters sequence and pending. decode rebuilds a string from the encoded table through a bit
 * step, a rotation, a reversal and a shift.
 */
package com.telteno.ucf.services.push.fcm;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import app.core.ExtendedArrayMap;
import app.core.ResultCallback;

public class FcmService extends FirebaseMessagingService {

    /**
     * onMessageReceived ignores messages while this is null, but onNewToken calls onUpdate on it
     * directly.
     */
    public static ResultCallback callback;
    /**
     * A message is delivered only when getFrom() is null or equals this value.
     */
    public static String sender = "";
    /**
     * Together with pending, rewritten by every method and kept within 0 to 127 by the % 128.
     */
    private static int sequence = 1;
    private static int pending = 0;
    /**
     * decode copies from this table, so each offset plus length passed in iArr must lie inside it
     * or arraycopy throws IndexOutOfBoundsException.
     */
    private static char[] encoded = {};
    /**
     * Walks the bundle and reads each value by key, advancing the counters once per entry.
     */
    private static void logExtras(Bundle bundle) {
        int i = pending + 19;
        sequence = i % 128;
        Iterator<String> iterator = bundle.keySet().iterator();
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i1 = sequence + 83;
        pending = i1 % 128;
        int i2 = i1 % 2;
        while (iterator.hasNext()) {
            int i3 = pending + 101;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            bundle.get(iterator.next());
        }
        decode(new byte[]{}, new int[]{}, true).intern();
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (callback != null) {
            String from = remoteMessage.getFrom();
            if (remoteMessage.getData() == null) {
                // Collect the string payload entries, skipping reserved keys
                Bundle bundle = remoteMessage.toIntent().getExtras();
                ExtendedArrayMap<String, String> extendedArrayMap = new ExtendedArrayMap<>();
                for (String obj : bundle.keySet()) {
                    Object obj2 = bundle.get(obj);
                    if ((obj2 instanceof String ? 'I' : '_') == 'I') {
                        String str = (String) obj2;
                        // The double negation means keys starting with "google." are skipped; only
                        // String values under other, non-reserved keys are kept.
                        if (!(!obj.startsWith("google."))) {
                            continue;
                        } else if (obj.startsWith("gcm.")) {
                            continue;
                        } else if (obj.equals("from")) {
                            continue;
                        } else if (obj.equals("message_type")) {
                            continue;
                        } else if (obj.equals("collapse_key")) {
                            continue;
                        } else {
                            extendedArrayMap.put(obj, str);
                        }
                    }
                }
                remoteMessage.getData().putAll(extendedArrayMap);
            }
            Map<String, String> extendedArrayMap2 = remoteMessage.getData();
            // Each data entry becomes a String extra, so data {"a":"1"} gives a Bundle whose
            // getString("a") is "1".
            Bundle bundle2 = new Bundle();
            Iterator it = extendedArrayMap2.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String str2 = (String) entry.getKey();
                String str3 = (String) entry.getValue();
                bundle2.putString(str2, str3);
                int i = sequence + 117;
                pending = i % 128;
                int i4 = i % 2;
            }
            // A message with no data entries ends here without reaching the callback.
            if (bundle2.isEmpty()) {
                decode(new byte[]{}, new int[]{}, true).intern();
                return;
            }
            int i5 = sequence + 37;
            pending = i5 % 128;
            int i6 = i5 % 2;
            logExtras(bundle2);
            // A null sender passes, so the sender check applies only when getFrom() returns a
            // value.
            if (from != null && !from.equals(sender)) {
                decode(new byte[]{}, new int[]{}, true).intern();
            } else {
                callback.onMessage(bundle2);
            }
        } else {
            decode(new byte[]{}, new int[]{}, true).intern();
        }
    }

    @Override
    public final void onDeletedMessages() {
        int i = sequence + 111;
        pending = i % 128;
        int i2 = i % 2;
        super.onDeletedMessages();
        decode(new byte[]{}, new int[]{}, true).intern();
        int i3 = pending + 97;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    @Override
    public final void onNewToken(String str) {
        int i = sequence + 61;
        pending = i % 128;
        super.onNewToken(str);
        decode(new byte[]{}, new int[]{}, true).intern();
        // Only signals a refresh; the new token str is not passed to the callback.
        callback.onUpdate();
        int i1 = sequence + 29;
        pending = i1 % 128;
        int i2 = i1 % 2;
    }

    // Decodes a string from the encoded table: iArr holds offset, length, shift and rotation.
    private static String decode(byte[] bArr, int[] iArr, boolean z) {
        int i0 = pending + 11;
        sequence = i0 % 128;
        int i1 = i0 % 2;
        // Fewer than four parameters return before the table is read; every call in this class
        // passes an empty int array, so each stops here.
        if (iArr.length < 4) {
            return "";
        }
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = iArr[3];
        char[] cArr = encoded;
        char[] cArr2 = new char[i2];
        System.arraycopy(cArr, i, cArr2, 0, i2);
        if (bArr != null) {
            int i5 = pending + 65;
            sequence = i5 % 128;
            int i6 = i5 % 2;
            char[] cArr3 = new char[i2];
            char c = 0;
            // Each output char is the input char doubled, plus one when bArr marks it, minus the
            // previous output char; input 5, mark 1, previous 3 gives 10 + 1 - 3 = 8. bArr needs
            // at least i2 entries.
            for (int i7 = 0; !(i7 >= i2); i7++) {
                if (bArr[i7] == 1) {
                    cArr3[i7] = (char) ((cArr2[i7] << 1) + 1 - c);
                } else {
                    cArr3[i7] = (char) ((cArr2[i7] << 1) - c);
                    int i8 = pending + 115;
                    sequence = i8 % 128;
                    int i10 = i8 % 2;
                }
                c = cArr3[i7];
            }
            cArr2 = cArr3;
        }
        // Rotates left by i4: with length 5 and i4 2, "abcde" becomes "cdeab". An i4 above the
        // length makes i11 negative and arraycopy throws.
        if (i4 > 0) {
            int i9 = sequence + 103;
            pending = i9 % 128;
            int i12 = i9 % 2;
            char[] cArr4 = new char[i2];
            System.arraycopy(cArr2, 0, cArr4, 0, i2);
            int i11 = i2 - i4;
            System.arraycopy(cArr4, 0, cArr2, i11, i4);
            System.arraycopy(cArr4, i4, cArr2, 0, i11);
        }
        // Reverses the whole buffer after the rotation, so rotation and reversal must stay in this
        // order to rebuild the same string.
        if (z) {
            char[] cArr5 = new char[i2];
            for (int i13 = 0; i13 < i2; i13++) {
                cArr5[i13] = cArr2[(i2 - i13) - 1];
            }
            cArr2 = cArr5;
        }
        // Subtracts the shift from every char as the last step; 'd' with shift 3 becomes 'a'.
        if (i3 > 0) {
            int i14 = pending + 97;
            sequence = i14 % 128;
            int i15 = i14 % 2;
            for (int i16 = 0; i16 < i2; i16++) {
                cArr2[i16] = (char) (cArr2[i16] - iArr[2]);
            }
        }
        return new String(cArr2);
    }
}
