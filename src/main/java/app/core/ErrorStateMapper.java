/*
 * Maps an AsyncResult of Boolean to a nullable Boolean. A success yields its stored value, an
 * error is written to FileLogger with the result's text, and every other case yields null. The
 * private decode helper builds the log tag from the shared character table in four ordered passes.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class ErrorStateMapper extends LambdaBase implements Function1 {
    public static final ErrorStateMapper INSTANCE = new ErrorStateMapper();

    private static char[] encodedChars = new char[]{};

    ErrorStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return extractResult((AsyncResult) p1);
    }

    private static Boolean extractResult(AsyncResult<Boolean> asyncResult) {
        boolean success = asyncResult instanceof AsyncResult.SuccessResult;
        if (success) {
            return (Boolean) ((AsyncResult.SuccessResult) asyncResult).value;
        }
        boolean error = asyncResult instanceof AsyncResult.ErrorResult;
        if (error) {
            // The message embeds the result's toString, so the log shows whatever the ErrorResult
            // renders as.
            String text = "Error updating current site: " + asyncResult;
            FileLogger.log("", decode(new byte[]{}, new int[]{}, false).intern(), text, true);
        }
        return null;
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        // params holds, in order, the start offset into encodedChars, the output length, the
        // amount subtracted from each char and the rotation count.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, offset, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                // Each output char is twice the input char, plus one where the flag is 1, minus
                // the previous output char; the first char uses zero as its predecessor.
                if (flags[index] == 1) {
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // This is a left rotation: with length 5 and rotation 2, abcde becomes cdeab.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // The shift runs last, after rotation and reversal.
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] -= shift;
            }
        }
        return new String(chars);
    }
}
