/*
 * Deletes a file or a whole directory tree, and closes a Closeable while absorbing IOException.
 * Two static counters are shared by all three methods. Each call adds a constant to one counter,
 * stores the sum modulo 128 in the other, and picks a branch by the sum's parity, so the path a
 * call takes depends on earlier calls. Failure paths build text through decodeString, which turns
 * pairs of ints into chars with BlockCipher and a copy of the shared key.
 */
package com.telteno.ucf.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import app.core.BlockCipher;

public final class FileUtility {
    // State of the obfuscated control flow.
    private static int primaryCounter = 1;
    /**
     * Paired with primaryCounter: the methods take turns deriving one from the other, each time as
     * a sum modulo 128, so both stay within 0 to 127.
     */
    private static int secondaryCounter;
    // Key for decoding the embedded messages.
    private static int[] cipherKey = {432937465, -203106091, -1280485119, 1491280143, 954567230, -1981521799, -610412499, -1931912582, -271504049, 1979611250, -503694796, 2101799840, -1554815314, 400158829, -1576883105, 1649426063, -1644948575, -1174269733};

    /**
     * Unchecked, so callers need not declare it, and it carries no message; the same holds for
     * TargetNotWriteableException.
     */
    public static class SourceNotReadableException extends RuntimeException {
    }

    public static class TargetNotWriteableException extends RuntimeException {
    }

    /**
     * Returns false when the file does not exist and true when the file, or the directory after it
     * has been emptied, is deleted.
     */
    public static boolean deleteRecursive(File file) {
        boolean result = false;
        // Example: primaryCounter 1 gives step 96, so secondaryCounter becomes 96 and the even
        // branch makes a plain existence check.
        int step = primaryCounter + 95;
        secondaryCounter = step % 128;
        if (step % 2 != 0) {
            boolean exists = file.exists();
            // Deliberately throws a NullPointerException.
            int length = ((Object[]) null).length;
            if (!exists) {
                return false;
            }
        } else if (!file.exists()) {
            return false;
        }
        // A path that exists but is neither a directory nor a regular file is left alone and
        // reported as false.
        if (!file.isDirectory()) {
            if (file.isFile()) {
                if (file.delete()) {
                    return true;
                }
                file.getAbsolutePath();
                decodeString(View.resolveSize(0, 0) + 11, new int[]{1535515246, 1025043419, -281959520, -1117341717, -1290532244, -1110971898}).intern();
            }
            return false;
        }
        // listFiles returns null on an I/O error or when the path is no longer a directory; the
        // loop is then skipped and the parent's delete decides the result.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                // Child results are ignored. If any child survives, the directory stays non-empty
                // and its own delete below fails.
                deleteRecursive(child);
            }
        }
        if (!file.delete()) {
            // Example: primaryCounter 1 gives step 26, which is even, so the else branch runs and
            // false is returned.
            step = primaryCounter + 25;
            secondaryCounter = step % 128;
            if (step % 2 != 0) {
                file.getAbsolutePath();
                decodeString(102 - (ViewConfiguration.getTapTimeout() >>> 39), new int[]{1535515246, 1025043419, -281959520, -1117341717, -1290532244, -1110971898}).intern();
                result = true;
            } else {
                file.getAbsolutePath();
                decodeString((ViewConfiguration.getTapTimeout() >> 16) + 11, new int[]{1535515246, 1025043419, -281959520, -1117341717, -1290532244, -1110971898}).intern();
            }
            return result;
        }
        return true;
    }

    /**
     * Does nothing for null and absorbs IOException from close; any other exception thrown by
     * close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        boolean isNull = true;
        // Example: secondaryCounter 96 gives step 127, and primaryCounter becomes 127; the value
        // is odd, so the null-dereference branch is skipped.
        int step = secondaryCounter + 31;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            // Deliberately throws a NullPointerException.
            ((Object) null).hashCode();
        }
        if (closeable != null) {
            isNull = false;
        }
        if (isNull) {
            step = primaryCounter + 39;
            secondaryCounter = step % 128;
            step %= 2;
            return;
        }
        try {
            closeable.close();
            return;
        } catch (IOException e) {
            decodeString(Gravity.getAbsoluteGravity(0, 0) + 11, new int[]{1535515246, 1025043419, -281959520, -1117341717, -1290532244, -1110971898}).intern();
            e.getMessage();
        }
        step = primaryCounter + 39;
        secondaryCounter = step % 128;
        step %= 2;
    }

    // Decodes a message stored as ints holding two chars each.
    private static String decodeString(int length, int[] data) {
        int index;
        char[] block;
        char[] output;
        int[] key;
        int step = secondaryCounter + 51;
        primaryCounter = step % 128;
        if (step % 2 == 0) {
            index = 1;
        } else {
            index = 0;
        }
        if (index != 0) {
            block = new char[2];
            output = new char[(data.length >> 0)];
            // Each call works on its own copy of cipherKey.
            key = (int[]) cipherKey.clone();
            index = 1;
        } else {
            block = new char[4];
            output = new char[(data.length << 1)];
            key = (int[]) cipherKey.clone();
            index = 0;
        }
        // Each pass takes two ints, splits each into its high and low 16-bit chars, deciphers the
        // four chars together and stores them at twice the int index; for example, index 2 fills
        // output[4] to output[7].
        while ((((index >= data.length) ? 1 : 0) ^ 1) != 0) {
            step = primaryCounter + 101;
            secondaryCounter = step % 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.decrypt(block, key, false);
            output[index << 1] = block[0];
            output[(index << 1) + 1] = block[1];
            output[(index << 1) + 2] = block[2];
            output[(index << 1) + 3] = block[3];
            index += 2;
        }
        // Only the first length chars are returned, and length must not exceed the size of output.
        return new String(output, 0, length);
    }
}
