/*
 * Reports whether the privacy store's status LiveData holds true, answering false when it holds
 * null. Before the read, handle calls decodeString with arguments taken from device clock and
 * audio readings and only interns the result. decodeString reads lengthOffset, charOffset,
 * indexOffset and the encoded tables, so the static initializer runs initDecoder first to set them
 * before any handle call.
 */
package app.core;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.lifecycle.LiveData;
import kotlin.Unit;

public final class PrivacyStatusChecker extends BaseHandler {

    // Parameters and tables of the string decoder
    private static int lengthOffset;
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    private static int charOffset;
    private static int indexOffset;

    // Control-flow state counters
    private static int flowState;
    private static int flowCounter;

    static {
        flowCounter = 1;
        initDecoder();
        try {
            int step = flowState + 111;
            flowCounter = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    static void initDecoder() {
        lengthOffset = 57;
        charOffset = -155036865;
        indexOffset = 1324922968;
        encodedBytes = new byte[]{};
    }

    private final PrivacyStore privacyStore;

    public PrivacyStatusChecker(PrivacyStore privacyStore) {
        try {
            Intrinsics.IconCompatParcelizer(privacyStore, "privacy");
            this.privacyStore = privacyStore;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final Object handle(Object params) {
        Unit unit = (Unit) params;
        Intrinsics.IconCompatParcelizer(unit, "parameters");
        boolean result = false;

        // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so mask is 0.
        byte mask = (byte) (TextUtils.lastIndexOf("", '0', 0) + 1);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        float minVolume = AudioTrack.getMinVolume();
        // Each sign comparison gives -1, 0 or 1. With a positive CPU time the length seed is -57 -
        // 1 = -58, and decodeString adds lengthOffset 57 to get -1, which sends it down the path
        // that reads the length from a table.
        decodeString(mask, -57 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1324922968,
                MotionEvent.axisFromString("") + 155036939).intern();

        // A null status takes the else branch. Either way the value is then cast to Boolean, so a
        // non-Boolean value in the LiveData throws ClassCastException.
        Object statusValue = privacyStore.statusData().getValue();
        if ((statusValue != null ? 37 : 10) != 10) {
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
        } else {
            statusValue = null;
        }

        Boolean bool = (Boolean) statusValue;
        // A null status skips this block and leaves result false.
        if (bool != null) {
            int step = flowCounter + 109;
            flowState = step % 128;
            if (step % 2 == 0) {
                result = true;
            }
            if (!result) {
                result = bool;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = bool;
            }
        }
        return result;
    }

    // Decodes an obfuscated string from the encoded tables
    private static String decodeString(byte mask, int lengthSeed, short shift, int startIndex, int firstChar) {
        StringBuilder builder = new StringBuilder();
        // A length of -1 means the real length is stored in a table at indexOffset + startIndex.
        // Any other value is used as the length directly.
        int length = lengthSeed + lengthOffset;
        int fromTable;
        if (length == -1) {
            int step = flowCounter + 89;
            flowState = step % 128;
            int parity = step % 2;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            int step = flowState + 91;
            flowCounter = step % 128;
            int parity = step % 2;
            byte[] bytes;
            try {
                bytes = encodedBytes;
            } catch (Exception e) {
                throw e;
            }
            // encodedBytes takes precedence, and encodedShorts is read only when encodedBytes is
            // null.
            if (bytes != null) {
                length = (byte) (encodedBytes[indexOffset + startIndex] + lengthOffset);
            } else {
                length = (short) (encodedShorts[indexOffset + startIndex] + lengthOffset);
            }
        }
        // A zero or negative length returns an empty string.
        if (length > 0) {
            // The read starts near the end of the entry at startIndex + indexOffset + length - 2,
            // plus one when the length came from the table.
            int base = startIndex + length - 2 + indexOffset;
            int extra;
            if ((fromTable != 0 ? 1 : 0) != 1) {
                extra = 0;
            } else {
                int step = flowCounter + 79;
                flowState = step % 128;
                int parity = step % 2;
                extra = 1;
            }
            int position = base + extra;
            // The first character comes straight from firstChar + charOffset, not from a table.
            char c = (char) (firstChar + charOffset);
            builder.append(c);
            for (int i = 1; (i < length ? 1 : 0) == 1; i++) {
                int next;
                short value;
                if (encodedBytes != null) {
                    int step = flowCounter + 101;
                    flowState = step % 128;
                    if ((step % 2 != 0 ? 99 : 45) == 99) {
                        byte[] bytes = encodedBytes;
                        next = position + 109;
                        c >>= (byte) (bytes[position] << shift) ^ mask;
                    } else {
                        byte[] bytes = encodedBytes;
                        next = position - 1;
                        // On even steps, and in the shorts path, each character is the previous
                        // one plus (table value + shift) XOR mask, with position moving back one
                        // element each time.
                        value = (byte) (bytes[position] + shift);
                        c += value ^ mask;
                    }
                } else {
                    short[] shorts = encodedShorts;
                    next = position - 1;
                    value = (short) (shorts[position] + shift);
                    c += value ^ mask;
                }
                position = next;
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
