/*
 * XORs a mask byte into the array entries whose index bit is set in bitMask, e.g. bitMask 5
 * selects indices 0 and 2.
 */
package app.core;

public final class ByteMaskUtil {
    public static void applyMask(byte[] data, byte mask, long bitMask) {
        for (int i = 0; i < data.length; i++) {
            // Long shifts use only the low six bits, so index 64 tests bit 0 again.
            if (((1L << i) & bitMask) != 0L) {
                data[i] = (byte) (data[i] ^ mask);
            }
        }
    }

    /** applyMask under the name AppConfig calls. */
    public static void unmask(byte[] data, byte mask, long bitMask) {
        applyMask(data, mask, bitMask);
    }
}
