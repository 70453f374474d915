/*
 * Acts as a one-argument function that ignores its argument and returns Unit; InfectionsObserver
 * passes the shared INSTANCE as its second function. Each invoke advances two static mod-128
 * counters. It then calls decode with arguments built from Android text, view and color helpers,
 * and interns and discards the resulting string. The static block runs initTables before INSTANCE
 * is built, so the table and offsets are set before any invoke reads them through decode.
 */
package app.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class InfectionsErrorLogger
        extends Lambda
        implements Function1 {
    /**
     * Only assigned in initTables; while it is non-null, decode reads values from it and not from
     * shortTable.
     */
    private static byte[] byteTable;
    // Counters that drive the obfuscated branch flow
    private static int branchCounter = 1;
    /**
     * Read by decode only when byteTable is null.
     */
    private static short[] shortTable;
    private static int baseOffset;
    private static int tableOffset;
    private static int charOffset;
    public static final InfectionsErrorLogger INSTANCE;
    private static int branchSeed;


    static{
        // Must run before INSTANCE is created so the offsets and table exist for the first decode.
        initTables();
        INSTANCE = new InfectionsErrorLogger();
        int step = branchCounter + 103;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int unreachable = 39 / 0;
        }
    }


    InfectionsErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        // Steps the shared counter, for example branchSeed 30 gives 131 % 128 = 3 for
        // branchCounter.
        int offset = branchSeed + 101;
        branchCounter = offset % 128;
        decode((byte) (TextUtils.lastIndexOf("", '0') + 1), -64 - MotionEvent.axisFromString(""),
                (short) View.combineMeasuredStates(0, 0), 105560387 - Color.rgb(0, 0, 0),
                -1185661267 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
        Unit result = Unit.INSTANCE;
        int offset2 = branchCounter + 105;
        branchSeed = offset2 % 128;
        if (offset2 % 2 == 0) {
            return result;
        }
        Object[] rand = null;
        int i2 = rand.length;
        return result;
    }

    /**
     * Sets the offsets that decode adds to its length, index and first arguments.
     */
    static void initTables(){
        baseOffset = 89;
        charOffset = 1185661350;
        tableOffset = -122337603;
        byteTable = new byte[]{};
    }

    // Decodes a string from the lookup tables
    private static String decode(byte key, int length, short delta, int index, int first)
    {
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        int count = length + baseOffset;
        int next = 1;
        boolean fromTable;
        // Reading the length from the table is possible only when count is exactly -1, which means
        // length is -90 with baseOffset 89. Even then it needs an even counter step.
        if (count == -1) {
            int step = branchCounter + 11;
            branchSeed = step % 128;
            fromTable = step % 2 == 0;
        } else {
            fromTable = false;
        }

        if (fromTable) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                int step = branchCounter + 33;
                branchSeed = step % 128;
                // The parity of the stepped counter picks the formula, and the byte cast keeps
                // count within -128..127.
                count = (byte) (step % 2 != 0 ? bytes[index % tableOffset] / baseOffset
                        : bytes[tableOffset + index] + baseOffset);
            } else {
                count = (short) (shortTable[tableOffset + index] + baseOffset);
                int step = branchSeed + 67;
                branchCounter = step % 128;
            }
        }

        // A count of zero or below returns an empty builder.
        if (count > 0) {
            int position = index + count - 2 + tableOffset + (fromTable ? 1 : 0);
            // The first char is first plus charOffset. Each later char adds the next table value
            // plus delta, XORed with key, to the previous char.
            char c = (char) (first + charOffset);
            builder.append(c);
            for (; next < count; next++) {
                short value;
                if (byteTable == null) {
                    value = (short) (shortTable[position] + delta);
                } else {
                    value = (byte) (byteTable[position] + delta);
                }
                // The table is walked backwards from the computed start position.
                position--;
                c += value ^ key;
                builder.append(c);
            }
        }

        return builder.toString();
    }
}
