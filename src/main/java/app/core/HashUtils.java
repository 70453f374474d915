/*
 * Hashes byte arrays, or strings encoded as UTF-8, with SHA-1 or SHA-256 through
 * java.security.MessageDigest, returning null instead of throwing when the algorithm or encoding
 * is unavailable. digestToString encodes the string, calls digest and hands the bytes to
 * PackageUtils.toHexString. decodeMessage turns packed int arrays into text through
 * CharBlockCipher; its result is used only in the failure paths, where it is interned and
 * discarded. The static counters are shared by every call and advanced without synchronization.
 */
package app.core;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    // Rolling counters whose parity selects between equivalent code paths
    private static int counterA = 0;
    private static int counterB = 1;
    // Placeholder key schedule for CharBlockCipher
    private static int[] cipherKey = new int[18];

    public enum HashAlgorithm {
        SHA1,
        SHA256
    }

    private int superHashCode() {
        return super.hashCode();
    }

    public static byte[] digest(HashAlgorithm hashAlgorithm, byte[] bArr) {
        String str;
        int i2;
        int i = counterB + 47;
        counterA = i % 128;
        if (i % 2 != 0) {
            // Maps the enum to its MessageDigest algorithm name and the digest size in bytes it
            // must produce: 20 for SHA-1 and 32 for SHA-256; a constant with no case leaves str
            // null, so no hashing is tried and null is returned.
            switch (hashAlgorithm) {
                case SHA1:
                    i2 = 20;
                    str = "SHA-1";
                    break;
                case SHA256:
                    i2 = 32;
                    str = "SHA-256";
                    break;
                default:
                    int i3 = counterA + 47;
                    counterB = i3 % 128;
                    int parity = i3 % 2;
                    i2 = 0;
                    str = null;
                    break;
            }
        } else {
            switch (hashAlgorithm) {
                case SHA1:
                    i2 = 20;
                    str = "SHA-1";
                    break;
                case SHA256:
                    i2 = 32;
                    str = "SHA-256";
                    break;
                default:
                    int i3 = counterA + 47;
                    counterB = i3 % 128;
                    int parity = i3 % 2;
                    i2 = 0;
                    str = null;
                    break;
            }
        }
        byte[] bArr2 = null;
        if (str != null) {
            try {
                MessageDigest instance = MessageDigest.getInstance(str);
                // A provider whose digest length differs from the expected size is skipped,
                // leaving bArr2 null, so callers get either a digest of the expected size or null.
                if (instance.getDigestLength() == i2) {
                    int i4 = counterB + 121;
                    counterA = i4 % 128;
                    if (i4 % 2 == 0) {
                        instance.reset();
                        instance.update(bArr);
                        bArr2 = instance.digest();
                    } else {
                        instance.reset();
                        instance.update(bArr);
                        bArr2 = instance.digest();
                        int length = ((Object[]) null).length;
                    }
                }
            } catch (NoSuchAlgorithmException unused) {
                // The decoded string is interned and dropped; this handler only turns the failure
                // into a null result.
                decodeMessage(13 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        new int[]{2038668477, -1078900606, -348368501, 1620704352, 2028181295, 1790576335,
                        459385929, 1427772946}).intern();
                bArr2 = null;
            } catch (NullPointerException unused2) {
                decodeMessage(TextUtils.indexOf("", '0') + 14,
                        new int[]{2038668477, -1078900606, -348368501, 1620704352, 2028181295, 1790576335,
                        459385929, 1427772946}).intern();
                bArr2 = null;
            }
        }
        int i8 = counterA + 105;
        counterB = i8 % 128;
        if (i8 % 2 != 0) {
            return bArr2;
        }
        ((HashUtils) null).superHashCode();
        return bArr2;
    }

    /**
     * Encodes str as UTF-8, so equal strings give equal hex text; UTF-8 is a charset every Java
     * platform must support, and a null str throws NullPointerException, which is not caught here.
     */
    public static String digestToString(HashAlgorithm hashAlgorithm, String str) {
        int i = counterB + 125;
        counterA = i % 128;
        int parity = i % 2;
        String result;
        try {
            result = PackageUtils.toHexString(digest(hashAlgorithm, str.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException unused) {
            float f = TypedValue.complexToFloat(0);
            decodeMessage(13 - (f > 0.0F ? 1 : f == 0.0F ? 0 : -1),
                    new int[]{2038668477, -1078900606, -348368501, 1620704352, 2028181295, 1790576335, 459385929,
                    1427772946}).intern();
            result = null;
        }
        int i2 = counterB + 1;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((HashUtils) null).superHashCode();
            return result;
        }
        return result;
    }

    // Unpacks each pair of ints into four chars, runs them through the block cipher and keeps the first length chars
    private static String decodeMessage(int length, int[] encoded) {
        char[] block = new char[4];
        // Each int yields two chars, so 8 ints give a 16-char buffer; length must not exceed that,
        // or the String constructor below throws.
        char[] output = new char[encoded.length << 1];
        // Cloning means whatever process does to keys leaves the shared cipherKey untouched
        // between calls.
        int[] keys = cipherKey.clone();
        int index = 0;
        while (true) {
            if (index >= encoded.length) {
                String str = new String(output, 0, length);
                int i = counterA + 49;
                counterB = i % 128;
                if (i % 2 == 0) {
                    int len = ((Object[]) null).length;
                    return str;
                }
                return str;
            }
            int i = counterB + 15;
            counterA = i % 128;
            int parity = i % 2;
            // Splits each int into its high and low 16 bits, so 0x00410042 gives block[0] = 0x0041
            // and block[1] = 0x0042; a pair of ints fills the four-char block, so encoded needs an
            // even length or encoded[next] throws.
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            int next = index + 1;
            block[2] = (char) (encoded[next] >> 16);
            block[3] = (char) encoded[next];
            CharBlockCipher.process(block, keys, false);
            // The output position is index times 2, so the pair starting at index 2 writes chars 4
            // to 7.
            int position = index << 1;
            output[position] = block[0];
            output[position + 1] = block[1];
            output[position + 2] = block[2];
            output[position + 3] = block[3];
            index += 2;
        }
    }
}
