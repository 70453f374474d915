package com.telteno.common;

public class Hmac {

    /**
     * Compute HMAC digest.
     *
     * @param key  Secret key to use for HMAC computation.
     * @param data Data to digest.
     * @return Digest in a binary form.
     */
    public static byte[] digest(byte[] key, byte[] data) {
        synchronized (Hmac.class) {
            if (key == null || data == null || key.length == 0 || data.length == 0) {
                decode(new char[]{}).intern();
                return null;
            }
            decode(new char[]{}).intern();
            return nativeHmacDigest(key, data);
        }
    }

    private static int flowState = 1;
    private static int flowStep;
    private static long stringKey = -4122988219880073217L;

    /**
     * Private constructor to disallow instantiating static utility class directly.
     */
    private Hmac() {
    }

    private static String decode(char[] encoded) {
        int step = flowStep + 87;
        flowState = step % 128;
        int parity = step % 2;
        final char base = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        for (int index = 1; (index < encoded.length ? 42 : 49) == 42; index++) {
            int loopStep = flowState + 35;
            flowStep = loopStep % 128;
            int loopParity = loopStep % 2;
            decoded[index - 1] = (char) (encoded[index] ^ index * base ^ stringKey);
        }
        return new String(decoded);
    }

    private static native byte[] nativeHmacDigest(byte[] dbkey, byte[] data);

}
