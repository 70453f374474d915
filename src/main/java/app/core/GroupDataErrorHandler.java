/*
 * Shared error callback that GroupDataObserver passes for group-data results. invoke casts its
 * argument to Exception and checks it through Intrinsics.IconCompatParcelizer. It then builds a
 * string with decode from values read off platform calls, interns it and returns Unit. decode
 * reads a static table that initTables fills once in the static initializer, so the tables are set
 * before INSTANCE exists. The static branchIndex and branchCounter fields are shared by every call
 * and change as steps run.
 */
package app.core;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class GroupDataErrorHandler extends LambdaBase implements Function1 {
    private static int charBase;
    /**
     * decode reads this table whenever it is non-null, and falls back to encodedShorts only when
     * it is null.
     */
    private static byte[] encodedBytes;
    private static int branchIndex;
    private static short[] encodedShorts;
    private static int lengthOffset;
    /**
     * Added to decode's index argument to find positions in the table.
     */
    private static int indexOffset;
    public static final GroupDataErrorHandler INSTANCE;
    // Counter that steers the inserted parity checks.
    private static int branchCounter;

    static {
        branchCounter = 1;
        // Fills the tables before INSTANCE is built, so no call on INSTANCE sees them unset.
        initTables();
        INSTANCE = new GroupDataErrorHandler();
        int next = branchIndex + 39;
        branchCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object invoke(Object value) {
        int next = branchCounter + 73;
        branchIndex = next % 128;
        int parity = next % 2;
        Intrinsics.IconCompatParcelizer((Exception) value, "it");
        byte mask = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // mask comes from a zero MeasureSpec; length is the negated sign of the maximum volume
        // (-1, 0 or 1); delta is the sign of the converted angle; index and charStart are fixed
        // bases shifted by platform values.
        decode(mask, -(maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (short) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                -1942528167 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                ImageFormat.getBitsPerPixel(0) + 1083255966).intern();
        Unit result = Unit.INSTANCE;
        int after = branchCounter + 113;
        branchIndex = after % 128;
        if (after % 2 != 0) {
            ((GroupDataErrorHandler) null).superHashCode();
        }
        return result;
    }

    /**
     * Rebuilds a string from the static table. The first char is charStart plus charBase, and each
     * later char adds (table entry + delta) XOR mask to the char before it, walking the table
     * backwards.
     */
    private static String decode(byte mask, int length, short delta, int index, int charStart) {
        StringBuilder builder = new StringBuilder();
        int count = length + lengthOffset;
        int extra = 0;
        boolean lengthFromTable;
        // When length plus lengthOffset is exactly -1, the count is not taken from the argument
        // but read from the table entry at indexOffset + index.
        if (count == -1) {
            int next = branchCounter + 59;
            branchIndex = next % 128;
            int parity = next % 2;
            int second = branchCounter + 21;
            branchIndex = second % 128;
            int secondParity = second % 2;
            lengthFromTable = true;
        } else {
            lengthFromTable = false;
        }
        if (lengthFromTable) {
            if (encodedBytes == null) {
                // The narrowing cast wraps the sum, so a table count stays within the range of its
                // element type.
                count = (short) (encodedShorts[indexOffset + index] + lengthOffset);
            } else {
                count = (byte) (encodedBytes[indexOffset + index] + lengthOffset);
            }
        }
        // A count of zero or less skips the loop and yields an empty string.
        if (count > 0) {
            // Reading starts at the far end of the run. With the count taken from the table, one
            // is added so the length entry itself is skipped: count 3 and index + indexOffset of
            // 10 read entries 12 then 11.
            int position = index + count - 2 + indexOffset;
            if (lengthFromTable) {
                int next = branchIndex + 3;
                branchCounter = next % 128;
                extra = 1;
            } else {
                int next = branchIndex + 61;
                branchCounter = next % 128;
                int parity = next % 2;
            }
            position += extra;
            // char arithmetic wraps modulo 65536, so large negative bases still give a valid first
            // char.
            char current = (char) (charStart + charBase);
            builder.append(current);
            for (int i = 1; i < count; i++) {
                short value;
                if (encodedBytes == null) {
                    value = (short) (encodedShorts[position] + delta);
                } else {
                    int next = branchCounter + 1;
                    branchIndex = next % 128;
                    int parity = next % 2;
                    // The byte cast wraps the sum into -128..127 before it is XORed.
                    value = (byte) (encodedBytes[position] + delta);
                }
                position--;
                // Example: start char 65, mask 0, delta 0, and entries 2 then 1 give chars 65, 67,
                // 68.
                current += value ^ mask;
                builder.append(current);
                int after = branchIndex + 105;
                branchCounter = after % 128;
                int afterParity = after % 2;
            }
        }
        return builder.toString();
    }

    private GroupDataErrorHandler() {
        // Passes 1, the number of parameters invoke takes.
        super(1);
    }

    static void initTables() {
        lengthOffset = 0;
        charBase = -1083255882;
        indexOffset = 1942528167;
        encodedBytes = new byte[]{31, 7, 1, -11, 34, -42, 18, -4, 19, -24, -1, 6, -11,
                19, -17, 9, -7, -8, 51, -41, -1, 6, -11, 4, 7, -9, 15, -16, 17, -19, 34};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
