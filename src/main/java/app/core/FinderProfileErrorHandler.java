/*
 * Error callback that accepts an Exception, builds a string with decode from platform-derived
 * arguments, discards it and returns Unit. decode starts from one char and walks byteTable or
 * shortTable backwards, adding xor-masked deltas. initTables sets the constants and an empty
 * byteTable before INSTANCE is created.
 */
package app.core;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FinderProfileErrorHandler extends LambdaBase implements Function1 {
    private static int offset;
    private static int xorKey;
    private static short[] shortTable;
    /**
     * sequenceA and sequenceB are shared static counters; each update stores the other plus a
     * constant, modulo 128.
     */
    private static int sequenceA = 1;
    private static byte[] byteTable;
    private static int base;
    public static final FinderProfileErrorHandler INSTANCE;
    private static int sequenceB;

    static {
        // initTables must run before anything calls decode, since decode reads base, offset,
        // xorKey and byteTable. With sequenceA at 1, the block leaves sequenceB at 52.
        initTables();
        INSTANCE = new FinderProfileErrorHandler();
        int i = sequenceA + 51;
        sequenceB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int i = sequenceA + 103;
        sequenceB = i % 128;
        int i1 = i % 2;
        // The cast throws for an argument that is not an Exception; the check is given an empty
        // name.
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        float minVolume = AudioTrack.getMinVolume();
        // The interned string is not kept, and only Unit is returned.
        decode((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 48),
                -33 - (byte) KeyEvent.getModifierMetaStateMask(), (short) (TextUtils.lastIndexOf("", '0', 0) + 112),
                -1449092727 - ImageFormat.getBitsPerPixel(0),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 304868819).intern();
        Unit unit = Unit.INSTANCE;
        int i2 = sequenceA + 13;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        return unit;
    }

    // Rebuilds a string by walking the table backwards from a start index
    private static String decode(byte b, int i, short s, int i2, int i3) {
        // initTables leaves byteTable empty and nothing else assigns it, so every call returns
        // here.
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder sb = new StringBuilder();
        // i plus base gives the char count. A count of -1 means the real count is read from the
        // table at offset + i2, plus base, and z records that case.
        int codePointAt = i + base;
        int i4 = 0;
        int i5 = 1;
        boolean z;
        if (codePointAt == -1) {
            int i6 = sequenceB + 27;
            sequenceA = i6 % 128;
            int i7 = sequenceA + 55;
            sequenceB = i7 % 128;
            int i8 = i7 % 2;
            z = true;
        } else {
            int i6 = sequenceB + 39;
            sequenceA = i6 % 128;
            int i7 = i6 % 2;
            z = false;
        }
        if (z) {
            if (byteTable == null) {
                codePointAt = (short) (shortTable[offset + i2] + base);
            } else {
                int i6 = sequenceB + 55;
                sequenceA = i6 % 128;
                int i7 = i6 % 2;
                codePointAt = (byte) (byteTable[offset + i2] + base);
            }
        }
        if (codePointAt > 0) {
            int i6 = sequenceB + 31;
            sequenceA = i6 % 128;
            int i7 = i6 % 2;
            // Reading starts at i2 + count - 2 + offset, or one higher when z is set and the
            // counter is even, and moves down one entry per char.
            int i8 = i2 + codePointAt - 2 + offset;
            if (z) {
                int i9 = sequenceA + 117;
                sequenceB = i9 % 128;
                if (i9 % 2 == 0) {
                    i4 = 1;
                }
            }
            int index = i8 + i4;
            // The first char comes from i3 alone, and each later char is the previous one plus
            // (table entry + s) xor b. Example: a count of 3 appends the first char, then two more
            // read from index and index - 1.
            char c = (char) (i3 + xorKey);
            sb.append(c);
            while (i5 < codePointAt) {
                int next;
                short delta;
                if (byteTable != null) {
                    int i10 = sequenceA + 107;
                    sequenceB = i10 % 128;
                    int i11 = i10 % 2;
                    next = index - 1;
                    delta = (byte) (byteTable[index] + s);
                } else {
                    next = index - 1;
                    delta = (short) (shortTable[index] + s);
                }
                c += delta ^ b;
                index = next;
                sb.append(c);
                i5++;
            }
            return sb.toString();
        }
        // A count of zero or less yields an empty string.
        return sb.toString();
    }

    FinderProfileErrorHandler() {
        super(1);
    }

    static void initTables() {
        base = 31;
        xorKey = -304868746;
        offset = 1449092726;
        byteTable = new byte[]{};
    }
}
