/*
 * Builds, once at class load, a map from JSON property names to small integer codes, then answers
 * lookups against it. Each name is rebuilt by decode from a 1140-byte table, and each decode call
 * takes three seeds, some fixed and some read from that table. read takes the next property name
 * from a Gson JsonReader and returns its code, or -1 for a name not in the map. The static
 * initializer must complete before read can run; any failure while building is rethrown unchanged
 * by sneakyThrow, so class initialization fails and codes is never set.
 */
package app.core;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Exposes the lookup through the FieldIndexReader interface; all state is static, so every
 * instance shares the same map.
 */
public final class TokenCodeMap implements FieldIndexReader {
    /**
     * Holds the packed table that decode reads through this static field rather than through a
     * parameter.
     */
    private static byte[] encoded;
    /**
     * Public constant 3, mixed into the decode seeds below, for example KEY_BASE | 0x28 = 43.
     */
    public static final int KEY_BASE;
    /**
     * Property name to code; written only once, at the end of the static block.
     */
    private static final Map<String, Integer> codes;

    static {
        // Everything is in the try because getBytes with a charset name declares the checked
        // UnsupportedEncodingException, and any error from decode must also be caught.
        try {
            // Copy the packed key table into the lookup buffer
            byte[] table = new byte[1140];
            // Exactly 1140 bytes are copied, so the source bytes must be at least that long;
            // decode's start index 1128 - offset depends on this size.
            System.arraycopy(""
                    .getBytes("ISO-8859-1"), 0, table, 0, 1140);
            // Must be assigned before the first decode call, because decode reads the table from
            // this field.
            encoded = table;
            KEY_BASE = 3;
            // HashMap put replaces an existing entry, so if two decoded names were equal, the
            // later code would win.
            AbstractMap<String, Integer> map = new HashMap<>();
            byte seed;
            short shifted;
            seed = (byte) encoded[4];
            // The offset is the constant ORed with the seed byte, so it depends on the table
            // contents; lengthSeed 41 gives 47 - 41 = 6 bytes.
            map.put(decode(seed, (short) (seed | 0x465), 41), 75);
            // Offset 1120 makes decode start at index 1128 - 1120 = 8, so its first table read is
            // index 9.
            map.put(decode((byte) encoded[0], 1120, (byte) -encoded[29]), 69);
            map.put(decode((byte) -encoded[32], 1100, (byte) -encoded[227]), 11);
            map.put(decode((byte) encoded[320], 1094, (byte) -encoded[305]), 106);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (seed | 0x428), (byte) -encoded[13]), 91);
            map.put(decode((byte) encoded[21], 1052, (byte) -encoded[278]), 109);
            map.put(decode((byte) -encoded[36], 1045, (byte) -encoded[66]), 59);
            // A literal seed 53 makes the first byte of the name 120 - 53 = 67.
            map.put(decode((short) 53, 1026, (byte) -encoded[227]), 50);
            // KEY_BASE as the value seed gives a first byte of 120 - 3 = 117; offset 1020 starts
            // the walk at index 108.
            map.put(decode((byte) KEY_BASE, 1020, 41), 101);
            seed = (byte) encoded[200];
            map.put(decode(seed, (short) (seed | 0x3f0), 42), 67);
            // KEY_BASE | 0x3f0 = 1011, so decode starts at index 1128 - 1011 = 117.
            map.put(decode((byte) encoded[0], (short) (KEY_BASE | 0x3f0), (byte) encoded[432]), 27);
            map.put(decode((byte) -encoded[32], 994, (byte) -encoded[106]), 99);
            map.put(decode((byte) encoded[0], 982, 42), 23);
            map.put(decode((byte) encoded[320], 978, (byte) -encoded[28]), 30);
            map.put(decode((byte) encoded[530], 969, (byte) encoded[530]), 52);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x3ab), (byte) -encoded[128]), 34);
            map.put(decode((byte) KEY_BASE, 930, (byte) -encoded[28]), 17);
            map.put(decode((byte) encoded[65], 921, (byte) -encoded[106]), 18);
            map.put(decode((byte) encoded[983], 909, (byte) encoded[4]), 31);
            seed = (byte) encoded[366];
            map.put(decode(seed, (short) (seed | 0x357), 41), 97);
            seed = (byte) encoded[366];
            // The length seed KEY_BASE | 0x28 = 43 yields a 4-byte name.
            map.put(decode(seed, (short) (seed | 0x352), (byte) (KEY_BASE | 0x28)), 96);
            seed = (byte) encoded[0];
            map.put(decode(seed, (short) (seed | 0x352), 41), 19);
            map.put(decode((byte) encoded[320], 850, (byte) -encoded[11]), 6);
            map.put(decode((byte) encoded[366], 836, (byte) -encoded[18]), 42);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (seed | 0x320), 41), 2);
            map.put(decode((byte) encoded[320], (short) (KEY_BASE | 0x32c), (byte) -encoded[128]), 48);
            map.put(decode((byte) encoded[21], 802, (byte) -encoded[15]), 62);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (seed | 0x303), 41), 66);
            map.put(decode((byte) encoded[366], 786, (byte) -encoded[106]), 73);
            map.put(decode((byte) encoded[0], 774, 41), 44);
            map.put(decode((byte) encoded[366], 769, (byte) -encoded[305]), 46);
            seed = (byte) encoded[0];
            map.put(decode(seed, (short) (seed | 0x2f2), (byte) -encoded[278]), 108);
            map.put(decode((byte) encoded[983], 752, (byte) (KEY_BASE | 0x28)), 111);
            map.put(decode((byte) encoded[983], 749, (byte) -encoded[106]), 112);
            map.put(decode((byte) encoded[505], 737, (byte) -encoded[15]), 43);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (seed | 0x2c2), (byte) -encoded[305]), 77);
            map.put(decode((byte) encoded[0], 716, (byte) -encoded[28]), 16);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (KEY_BASE | 0x2c0), (byte) (KEY_BASE | 0x28)), 80);
            map.put(decode((byte) -encoded[32], 704, (byte) -encoded[11]), 3);
            map.put(decode((byte) -encoded[114], 690, (byte) -encoded[227]), 8);
            map.put(decode((byte) encoded[76], 684, (byte) -encoded[72]), 89);
            map.put(decode((byte) encoded[505], 676, (byte) -encoded[420]), 41);
            map.put(decode((byte) encoded[505], 674, 41), 78);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x299), (byte) -encoded[72]), 85);
            map.put(decode((byte) -encoded[114], 661, (byte) -encoded[72]), 110);
            seed = (byte) encoded[366];
            map.put(decode(seed, (short) (seed | 0x285), (byte) -encoded[15]), 9);
            map.put(decode((byte) encoded[366], 642, (byte) -encoded[128]), 45);
            map.put(decode((byte) -encoded[114], 629, (byte) -encoded[305]), 20);
            map.put(decode((byte) encoded[71], (short) (KEY_BASE | 0x268), (byte) -encoded[278]), 56);
            map.put(decode((byte) encoded[320], 612, 41), 83);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x25b), 41), 103);
            map.put(decode((byte) encoded[0], 602, (byte) -encoded[66]), 64);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x243), 41), 28);
            map.put(decode((byte) encoded[71], 578, 41), 100);
            seed = (byte) encoded[71];
            shifted = (short) (seed | 0x239);
            // The length seed is the computed offset masked with 0xeb, so both the offset and the
            // length depend on the seed byte.
            map.put(decode(seed, shifted, (byte) (shifted & 0xeb)), 105);
            map.put(decode((byte) encoded[71], 568, 41), 113);
            map.put(decode((byte) encoded[139], (short) (KEY_BASE | 0x230), (byte) -encoded[18]), 104);
            map.put(decode((byte) encoded[320], (short) (KEY_BASE | 0x220), (byte) -encoded[72]), 0);
            map.put(decode((byte) encoded[71], (short) (KEY_BASE | 0x218), 41), 55);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x212), 41), 74);
            map.put(decode((byte) encoded[0], 529, (byte) -encoded[504]), 84);
            map.put(decode((byte) encoded[21], 505, (byte) -encoded[278]), 102);
            map.put(decode((byte) encoded[530], 498, (byte) (KEY_BASE | 0x28)), 49);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x1eb), (byte) -encoded[15]), 38);
            map.put(decode((byte) encoded[530], 484, (byte) -encoded[15]), 60);
            map.put(decode((byte) -encoded[32], 473, (byte) -encoded[72]), 68);
            map.put(decode((byte) encoded[983], 465, (byte) -encoded[278]), 15);
            map.put(decode((byte) KEY_BASE, 458, (byte) -encoded[72]), 37);
            map.put(decode((byte) encoded[983], 450, (byte) (KEY_BASE | 0x28)), 54);
            seed = (byte) encoded[366];
            map.put(decode(seed, (short) (seed | 0x1b7), (byte) -encoded[15]), 79);
            seed = (byte) -encoded[144];
            map.put(decode(seed, (short) (seed | 0x1a4), (byte) -encoded[305]), 40);
            map.put(decode((byte) KEY_BASE, 426, (byte) encoded[771]), 1);
            map.put(decode((byte) encoded[21], (short) (KEY_BASE | 0x198), (byte) encoded[366]), 98);
            map.put(decode((byte) encoded[366], 373, (byte) -encoded[227]), 21);
            seed = (byte) encoded[320];
            shifted = (short) (KEY_BASE | 0x16c);
            // shifted = 3 | 0x16c = 367, so the start index is 761; 367 & 0xb9 = 41 after the byte
            // cast, so the name is 6 bytes long.
            map.put(decode(seed, shifted, (byte) (shifted & 0xb9)), 88);
            map.put(decode((byte) -encoded[144], 362, (byte) -encoded[15]), 36);
            seed = (byte) encoded[366];
            map.put(decode(seed, (short) (seed | 0x157), (byte) -encoded[11]), 25);
            map.put(decode((byte) -encoded[36], 337, (byte) -encoded[227]), 93);
            map.put(decode((byte) -encoded[36], (short) (KEY_BASE | 0x148), (byte) -encoded[25]), 57);
            map.put(decode((byte) encoded[0], 313, (byte) -encoded[18]), 90);
            map.put(decode((byte) encoded[21], 297, 41), 76);
            map.put(decode((byte) -encoded[114], 292, (byte) -encoded[227]), 22);
            map.put(decode((byte) encoded[320], 286, (byte) (KEY_BASE | 0x28)), 94);
            map.put(decode((byte) encoded[21], (short) (KEY_BASE | 0x118), 41), 12);
            map.put(decode((byte) encoded[320], 278, (byte) -encoded[305]), 70);
            map.put(decode((byte) -encoded[32], 268, (byte) -encoded[227]), 65);
            map.put(decode((byte) encoded[0], 262, (byte) -encoded[25]), 95);
            map.put(decode((byte) -encoded[114], 244, 42), 81);
            map.put(decode((byte) encoded[320], 240, 41), 107);
            map.put(decode((byte) encoded[320], (short) (KEY_BASE | 0xe8), (byte) -encoded[227]), 86);
            map.put(decode((short) 53, 229, (byte) -encoded[72]), 53);
            seed = (byte) encoded[530];
            map.put(decode(seed, (short) (seed | 0xc9), (byte) -encoded[278]), 5);
            map.put(decode((byte) -encoded[32], 214, (byte) -encoded[15]), 33);
            map.put(decode((byte) encoded[530], (short) (KEY_BASE | 0xc8), (byte) -encoded[106]), 24);
            seed = (byte) encoded[320];
            shifted = (short) (seed | 0xaa);
            map.put(decode(seed, shifted, (byte) (shifted & 0x69)), 10);
            map.put(decode((byte) -encoded[504], 186, (byte) encoded[432]), 72);
            map.put(decode((byte) encoded[983], 169, 41), 82);
            map.put(decode((byte) -encoded[144], 164, (byte) -encoded[227]), 51);
            map.put(decode((byte) encoded[320], 158, (byte) -encoded[227]), 4);
            map.put(decode((byte) -encoded[32], 152, (byte) -encoded[18]), 29);
            map.put(decode((byte) encoded[505], 136, (byte) -encoded[227]), 87);
            map.put(decode((byte) encoded[21], 130, (byte) -encoded[36]), 58);
            map.put(decode((byte) encoded[71], 96, (byte) -encoded[420]), 13);
            seed = (byte) encoded[71];
            map.put(decode(seed, (short) (seed | 0x5a), (byte) -encoded[227]), 35);
            seed = (byte) encoded[366];
            map.put(decode(seed, (short) (seed | 0x50), (byte) -encoded[18]), 71);
            map.put(decode((byte) encoded[65], 72, (byte) -encoded[420]), 47);
            map.put(decode((byte) encoded[0], 70, (byte) -encoded[227]), 61);
            // The offset comes straight from a table byte, sign-extended to short, so a negative
            // byte gives a start index above 1128.
            map.put(decode((byte) encoded[505], (short) encoded[525], (byte) -encoded[18]), 32);
            map.put(decode((byte) KEY_BASE, 48, 42), 26);
            seed = (byte) encoded[71];
            shifted = (short) -encoded[420];
            // The length seed is one less than the offset, both taken from the negated table byte.
            map.put(decode(seed, shifted, (byte) (shifted - 1)), 39);
            map.put(decode((byte) encoded[71], 41, (byte) encoded[432]), 63);
            map.put(decode((byte) encoded[505], (short) -encoded[35], (byte) encoded[771]), 7);
            map.put(decode((byte) encoded[366], (short) encoded[139], (byte) -encoded[28]), 14);
            map.put(decode((byte) -encoded[32], (short) encoded[4], (byte) -encoded[15]), 92);
            // Published only after every put has succeeded; an exception on any earlier line
            // leaves codes unassigned.
            codes = map;
        } catch (Throwable thrown) {
            // The throw keyword at the call site makes this path end abruptly, so the final fields
            // need no assignment on it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Consumes one property name; the caller must be inside an object, positioned at a name, or
     * nextName throws IllegalStateException. The value token is left unread, so the caller must
     * still read or skip it.
     */
    @Override
    public final int read(JsonReader reader) throws IOException {
        Integer code = codes.get(reader.nextName());
        // Every code put in the static block is 0 or higher, so -1 cannot be mistaken for a real
        // code.
        if (code == null) {
            return -1;
        }
        return code.intValue();
    }

    // Rebuilds a key string by walking the table backwards from the given offset
    private static String decode(short valueSeed, int offset, int lengthSeed) {
        byte[] table = encoded;
        // The caller must pass lengthSeed below 47; for example, 41 gives 6 bytes and 42 gives 5,
        // while 47 or more makes the array empty or of negative size, which throws.
        int length = 47 - lengthSeed;
        // The walk reads table[1129 - offset] onward, one byte per character after the first, so
        // the indices must stay inside the 1140-byte table.
        int index = 1128 - offset;
        // Seeds arrive sign-extended, so a byte argument of -16 makes the first value 136.
        int value = 120 - valueSeed;
        byte[] out = new byte[length];
        int pos = 0;
        if (table == null) {
            value = length - value - 15;
        }
        // Each pass stores the current value and stops once length bytes have been written, so the
        // loop reads exactly length - 1 table bytes.
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == length) {
                // Uses String(byte[], int hibyte) with hibyte 0, which maps each byte to the char
                // of the same unsigned value (0 to 255).
                return new String(out, 0);
            }
            index++;
            // Each next value is the previous one minus the table byte minus 15; the (byte) cast
            // on store keeps only the low 8 bits, so running past 0 or 255 wraps around.
            value = value - table[index] - 15;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable, checked or not,
        // leaves unchanged while the caller sees only a RuntimeException return type.
        throw (T) thrown;
    }
}
