/*
 * Use case that takes a String parameter, hands it to ProvisioningViewModel.provision and returns
 * the Boolean that call yields. Before delegating, it builds a string through the table-driven
 * decode, interns it and then discards it. The static tables and counters are shared by every
 * instance. The counters are stepped modulo 128, so they stay within 0..127.
 */
package app.core;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyChecker extends LiveDataTask {
    private static int shift;
    private static int charBase;
    private static short[] shortTable;
    private static int counterA = 1;
    private static byte[] byteTable;
    private static int indexBase;
    private static int counterB = 0;
    private final ProvisioningViewModel provisioning;

    static {
        initTables();
        int next = counterA + 119;
        counterB = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object execute(Object parameters) {
        int next = counterB + 123;
        counterA = next % 128;
        int parity = next % 2;
        String key = (String) parameters;
        Intrinsics.checkNotNullParameter((Object) key, "parameters");
        // The decoded string is never kept. With the empty byteTable that initTables installs,
        // decode returns at its first check.
        decode((byte) (55 - AndroidCharacter.getMirror('0')), -110 - ExpandableListView.getPackedPositionChild(0L),
                (short) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                TextUtils.getOffsetBefore("", 0) - 544853784, TextUtils.lastIndexOf("", '0') - 83413227).intern();
        Boolean result = provisioning.provision(key);
        int after = counterB + 47;
        counterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The view model must be non-null; the check throws before the field is assigned.
     */
    public PrivacyChecker(ProvisioningViewModel privacy) {
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        this.provisioning = privacy;
    }

    // Rebuilds a string from the packed tables, one character at a time.
    private static String decode(byte mask, int lengthSeed, short delta, int offset, int firstChar) {
        if (byteTable != null && byteTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        StringBuilder builder = new StringBuilder();
        // A sum of exactly -1 selects a length read from the table at indexBase + offset; for
        // example, lengthSeed -109 with shift 108 gives -1. Any other sum is used directly as the
        // length.
        int count = lengthSeed + shift;
        int fromTable;
        if (count == -1) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
                count = (byte) (bytes[indexBase + offset] + shift);
            } else {
                count = (short) (shortTable[indexBase + offset] + shift);
            }
        }
        // A count of zero or less yields an empty string.
        if (count > 0) {
            int next = counterB + 101;
            counterA = next % 128;
            int start;
            if (next % 2 == 0) {
                start = (offset >> count) / 4 - indexBase;
            } else {
                start = offset + count - 2 + indexBase;
            }
            int index = start + fromTable;
            // The first character comes straight from firstChar + charBase. Each later character
            // adds the next table value, offset by delta and XORed with mask, to the previous
            // character, so every character depends on all the ones before it.
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (int i = 1; i < count; i++) {
                int step = counterB + 67;
                counterA = step % 128;
                int stepParity = step % 2;
                byte[] bytes = byteTable;
                int nextIndex;
                if (bytes != null) {
                    int branch = counterB + 49;
                    counterA = branch % 128;
                    int branchParity = branch % 2;
                    if (branchParity == 0) {
                        byte[] currentBytes = byteTable;
                        nextIndex = index + 77;
                        current >>= (byte) (currentBytes[index] % delta) | mask;
                    } else {
                        byte[] currentBytes = byteTable;
                        nextIndex = index - 1;
                        short value = (byte) (currentBytes[index] + delta);
                        current += value ^ mask;
                    }
                } else {
                    short[] shorts = shortTable;
                    // Reading from the table walks backwards one entry per character.
                    nextIndex = index - 1;
                    short value = (short) (shorts[index] + delta);
                    current += value ^ mask;
                }
                index = nextIndex;
                builder.append(current);
            }
            return builder.toString();
        }
        return builder.toString();
    }

    /**
     * Sets the constants that decode relies on. It runs from the static initializer, so they are
     * in place before any decode call.
     */
    static void initTables() {
        shift = 108;
        charBase = 83413311;
        indexBase = 544853784;
        byteTable = new byte[]{};
    }
}
