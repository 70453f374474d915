/*
 * Converts between bytes and Base64 text using the standard 64-character table. encode packs each
 * three input bytes into a 24-bit number, emits four table characters, and overwrites the tail
 * with '=' padding. decode maps characters back to 6-bit values in groups of four and reassembles
 * the bytes, reading '@' as value 62 and rejecting a literal '+'. decodeToString wraps decode and
 * builds a String with the platform default charset.
 */
package app.core;

public final class Base64Codec {

    /**
     * Index-to-character table for encode: values 0–25 are upper case, 26–51 lower case, 52–61
     * digits, 62 '+' and 63 '/'.
     */
    private static final byte[] ALPHABET = {
        'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P',
        'Q','R','S','T','U','V','W','X','Y','Z',
        'a','b','c','d','e','f','g','h','i','j','k','l','m','n','o','p',
        'q','r','s','t','u','v','w','x','y','z',
        '0','1','2','3','4','5','6','7','8','9',
        '+','/'
    };

    public static String decodeToString(String encoded) {
        byte[] result = decode(encoded);
        // A null input gives null; bytes become text with the platform default charset, so
        // non-ASCII results depend on the device default.
        return result == null ? null : new String(result);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) return null;
        // A literal '+' is rejected before the '@' substitution, so any '+' seen later in decoding
        // came from an '@'.
        if (encoded.contains("+")) throw new IllegalArgumentException("Invalid Base64 encoded character");

        // '@' stands in for '+' in the encoded form
        byte[] input = encoded.replace('@', '+').getBytes();
        if (input == null) return null;

        int padCount = 0;
        int len = input.length;
        // Trailing '=' characters are stripped and counted: 'TWE=' gives len 3 and padCount 1.
        while (len > 0 && input[len - 1] == '=') { padCount++; len--; }
        if (padCount > 2) throw new IllegalArgumentException("Padding bytes size exceeds the maximum of 2 bytes");

        // Upper bound on the output, since each 4 characters carry 3 bytes: len 3 gives 2 bytes.
        // Whitespace inside the input is counted here but produces no bytes, so the buffer can be
        // larger than needed and is trimmed at the end.
        int outputLen = len * 3 / 4;
        byte[] buf = new byte[outputLen];
        int outputPos = 0;

        if (outputLen > 0) {
            int inputPos = 0;
            int remaining = len;
            byte[] group = new byte[4];

            while (remaining > 0) {
                int count = 0;
                // Collects up to four 6-bit values, skipping whitespace (index -2) without
                // counting it; an unknown character, or an '=' before the stripped tail, throws.
                while (count < 4 && inputPos < len) {
                    int b = input[inputPos];
                    int index;
                    if (b >= 'A' && b <= 'Z') index = b - 65;
                    else if (b >= 'a' && b <= 'z') index = b - 97 + 26;
                    else if (b >= '0' && b <= '9') index = b - 48 + 52;
                    else if (b == '+') index = 62;
                    else if (b == '/') index = 63;
                    else if (b == '=') index = 65;
                    else if (b == '\r' || b == '\n' || b == 26 || b == ' ' || b == '\t' || b == '\f' || b == 11)
                        index = -2;
                    else index = -1;

                    if (index == -1) throw new IllegalArgumentException("Invalid Base64 encoded character");
                    if (index == 65) throw new IllegalArgumentException("Padding character present before end of the encoded data");
                    if (index != -2) group[count++] = (byte) index;
                    inputPos++;
                }

                // A group needs at least two values to form a byte, so a lone trailing value is
                // dropped. For 'TWE', values 19, 22 and 4 give (1 | 76) = 77 'M', then (6 << 4 |
                // 1) = 97 'a', and outputPos advances by count - 1 = 2.
                if (count > 1 && count <= 4) {
                    int op = outputPos + 1;
                    buf[outputPos] = (byte) ((group[1] & 0x30) >>> 4 | group[0] << 2);
                    // These bounds checks stop a short final group from writing past outputLen.
                    if (op < outputLen) {
                        buf[op] = (byte) ((group[1] & 15) << 4 | (group[2] & 0x3C) >>> 2);
                        op++;
                    }
                    if (op < outputLen) {
                        buf[op] = (byte) ((group[2] & 3) << 6 | group[3] & 63);
                    }
                    outputPos += count - 1;
                }
                remaining = len - inputPos;
            }
        }

        // Copies only the bytes actually produced, dropping any slack left by whitespace.
        byte[] trimmed = new byte[outputPos];
        System.arraycopy(buf, 0, trimmed, 0, outputPos);
        return trimmed;
    }

    public static String encode(byte[] input) {
        // Null or empty input yields null rather than an empty string.
        if (input == null || input.length == 0) return null;
        if (input == null) return null;

        int inLen = input.length;
        int mod = inLen % 3;
        // padLen is the number of '=' needed to fill the last 4-character block: 1 leftover byte
        // needs 2, and 2 leftover bytes need 1.
        int padLen = mod == 0 ? 0 : 3 - mod;
        // Every started 3-byte group yields 4 characters: 2 bytes give (2 + 1) / 3 << 2 = 4.
        int outLen = (inLen + padLen) / 3 << 2;
        byte[] buf = new byte[outLen];

        if (outLen > 0) {
            byte[] vals = new byte[4];
            int inPos = 0;
            int outPos = 0;

            while (inPos < inLen) {
                int remaining = inLen - inPos;
                int ip = inPos + 1;
                // Missing bytes of a short final group stay zero in tmp, which is why their
                // characters are later replaced by '='.
                int tmp = (input[inPos] & 0xFF) << 16;
                if (remaining > 1) {
                    tmp += (input[ip] & 0xFF) << 8;
                    ip++;
                }
                if (remaining > 2) {
                    tmp += input[ip] & 0xFF;
                    ip++;
                }
                inPos = ip;

                // Splits the 24 bits into four 6-bit indices, with vals[3] holding the highest.
                // For 'Ma' (0x4D, 0x61), tmp is 0x4D6100, giving 19, 22, 4, 0, that is 'TWEA'.
                vals[3] = (byte) ((tmp >>> 18) & 63);
                vals[2] = (byte) ((tmp >>> 12) & 63);
                vals[1] = (byte) ((tmp >>> 6) & 63);
                vals[0] = (byte) (tmp & 63);

                int op = outPos + 1; buf[outPos] = ALPHABET[vals[3]];
                op++; buf[op - 1] = ALPHABET[vals[2]];
                op++; buf[op - 1] = ALPHABET[vals[1]];
                op++; buf[op - 1] = ALPHABET[vals[0]];
                outPos = op;
            }

            // Padding overwrites the characters that came from zero bits, turning 'TWEA' into
            // 'TWE='.
            if (padLen == 2) {
                buf[outLen - 1] = '=';
                buf[outLen - 2] = '=';
            } else if (padLen == 1) {
                buf[outLen - 1] = '=';
            }
        }

        return new String(buf);
    }
}
