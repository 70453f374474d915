/*
 * Checks strings against character classes and normalizes underscore- or hyphen-separated names,
 * returning an empty string on any rejection. Every call steps the static counter and state
 * fields, and their parity picks bounds in several checks, so a result can depend on which calls
 * came earlier. Before it rejects, normalizeName decodes a packed string with readString and
 * interns it without using it. The context field is only stored.
 */
package app.core;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class StringValidator {
    private static int counter = 1;
    private static int state = 0;
    private static int[] keys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final Context context;

    public StringValidator(Context context) {
        this.context = context;
    }

    /**
     * Accepts only ASCII letters, with a length of at least 5 or at least 2 depending on parity,
     * and at most maxLength. On a fresh class counter is 1, so next is 76 and the minimum is 2;
     * "Ab" then passes with maxLength 10.
     */
    public static boolean isValidName(String str, int maxLength) {
        int length;
        int next = counter + 75;
        state = next % 128;
        boolean longEnough = false;
        if (next % 2 != 0) {
            length = str.length();
            longEnough = length >= 5;
        } else {
            length = str.length();
            if (length >= 2) {
                longEnough = true;
            }
        }
        if (longEnough && length <= maxLength) {
            int loopStart = counter + 19;
            state = loopStart % 128;
            int loopParity = loopStart % 2;
            for (int pos = 0; pos < length; pos++) {
                int step = counter + 43;
                state = step % 128;
                char charAt = str.charAt(pos);
                // The lower bound of the first range depends on the counter's parity.
                if ((step % 2 != 0 ? charAt >= '\u0015' : charAt >= 'a') && charAt <= 'z') {
                    continue;
                }
                if (charAt < 'A' || charAt > 'Z') {
                    return false;
                }
            }
            return true;
        }
        int fail = counter + 99;
        state = fail % 128;
        int failParity = fail % 2;
        return false;
    }

    public static boolean isThreeDigits(String str) {
        int next = counter + 97;
        state = next % 128;
        int parity = next % 2;
        // The string must have exactly three chars, each '0' through '9'; "12" and "1234" fail on
        // length alone.
        if (str.length() != 3) {
            return false;
        }
        for (int pos = 0; pos < 3; pos++) {
            char charAt = str.charAt(pos);
            if (charAt < '0' || charAt > '9') {
                int fail = counter + 53;
                state = fail % 128;
                int failParity = fail % 2;
                return false;
            }
            int step = counter + 99;
            state = step % 128;
            int stepParity = step % 2;
        }
        int last = counter + 19;
        state = last % 128;
        if (last % 2 != 0) {
            // Always throws ArithmeticException.
            int trap = 30 / 0;
        }
        return true;
    }

    public static String normalizeName(String str) {
        // Both null and empty input map to "".
        if (str == null) {
            return "";
        }
        int next = counter + 33;
        state = next % 128;
        if (next % 2 != 0) {
            boolean empty = str.isEmpty();
            // Always throws NullPointerException.
            ((StringValidator) null).hashCode();
            if (empty) {
                return "";
            }
        } else if (str.isEmpty()) {
            return "";
        }
        // Hyphens become underscores, so "abcde-1234" splits the same way as "abcde_1234". split
        // drops trailing empty parts but keeps leading or doubled ones, and an empty part fails
        // every length test, which rejects the whole name.
        String replace = str.replace('-', '_');
        for (String part : replace.split("_")) {
            if (part.length() >= 5) {
                int step = state + 103;
                counter = step % 128;
                // Parts of 5 to 8 chars pass either bound. Parts of 9 to 12 chars pass only the
                // even-step bound; otherwise they fall through to the final rejection.
                if (step % 2 == 0 ? part.length() <= 12 : part.length() <= 8) {
                    if (!isValidToken(part)) {
                        // getTrimmedLength("") is 0, so this decodes 12 chars from the six ints,
                        // the same string as the other two rejection paths.
                        readString(12 - TextUtils.getTrimmedLength(""), new int[]{1882805724, 1490788845, -1494467277, 694360167, 1273469308, 1267899346}).intern();
                        return "";
                    }
                    continue;
                }
            }
            // A four-char part is accepted only when it starts with a digit and passes
            // isValidToken, as "1234" does; parts of any other unaccepted length reach the final
            // rejection.
            if (part.length() == 4) {
                char charAt = part.charAt(0);
                if (charAt >= '0' && charAt <= '9') {
                    int step = state + 57;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        boolean valid = isValidToken(part);
                        // Always throws ArithmeticException.
                        int trap = 83 / 0;
                        if (valid) {
                            continue;
                        }
                    } else if (isValidToken(part)) {
                        continue;
                    }
                }
                // For key-repeat timeouts under 65536 ms the shift gives 0, so the length is again
                // 12.
                readString(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new int[]{1882805724, 1490788845, -1494467277, 694360167, 1273469308, 1267899346}).intern();
                return "";
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive after boot, so signum gives 1 and the length is 12.
            readString(Long.signum(elapsedRealtime) + 11, new int[]{1882805724, 1490788845, -1494467277, 694360167, 1273469308, 1267899346}).intern();
            int fail = counter + 43;
            state = fail % 128;
            int failParity = fail % 2;
            return "";
        }
        // Reached only when every part was accepted; the result keeps the underscores.
        return replace;
    }

    /**
     * An empty string is accepted. Each char must be lowercase, uppercase or a digit, but parity
     * can narrow lowercase to just 'a' or widen the digit range to '0' through 'i'.
     */
    private static boolean isValidToken(String str) {
        int next = counter + 123;
        state = next % 128;
        int pos;
        // The scan skips the first char when the counter is odd.
        if (next % 2 != 0) {
            pos = 1;
        } else {
            pos = 0;
        }
        for (; pos < str.length(); pos++) {
            int step = state + 35;
            counter = step % 128;
            int stepParity = step % 2;
            char charAt = str.charAt(pos);
            if (charAt >= 'a') {
                int lower = counter + 51;
                state = lower % 128;
                if (lower % 2 != 0 ? charAt <= 'a' : charAt <= 'z') {
                    continue;
                }
            }
            if (charAt < 'A' || charAt > 'Z') {
                if (charAt >= '0') {
                    int digit = state + 65;
                    counter = digit % 128;
                    if (digit % 2 == 0 ? charAt <= 'i' : charAt <= '9') {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    // Decodes a string packed as int pairs, one block of four chars per pair.
    public static String readString(int length, int[] data) {
        // Empty data yields "", whatever length is asked for.
        if (data.length == 0) {
            return "";
        }
        int[] key;
        char[] block;
        char[] chars;
        int next = state + 35;
        counter = next % 128;
        if (next % 2 != 0) {
            block = new char[4];
            chars = new char[data.length << 1];
            key = (int[]) keys.clone();
        } else {
            block = new char[5];
            chars = new char[data.length * 0];
            key = (int[]) keys.clone();
        }
        // Each pass turns two ints into four chars at index 2 * pos, so chars must hold twice
        // data.length and data must have an even count.
        for (int pos = 0; pos < data.length; pos += 2) {
            int step = counter + 93;
            state = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (data[pos] >> 16);
            block[1] = (char) data[pos];
            block[2] = (char) (data[pos + 1] >> 16);
            block[3] = (char) data[pos + 1];
            BlockCipher.transform(block, key, false);
            int out = pos << 1;
            chars[out] = block[0];
            chars[out + 1] = block[1];
            chars[out + 2] = block[2];
            chars[out + 3] = block[3];
        }
        // A length above the decoded char count makes the String constructor throw
        // IndexOutOfBoundsException.
        return new String(chars, 0, length);
    }
}
