package app.core;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class AnyBrowserErrorHandler extends eez implements edu {
    private static char cipherKey;
    // Counters that steer the obfuscator's junk branches.
    private static int seed = 1;
    private static char[] cipherTable;
    public static final AnyBrowserErrorHandler INSTANCE;
    private static int state;

    static {
        initCipher();
        INSTANCE = new AnyBrowserErrorHandler();
        int step = seed + 17;
        state = step % 128;
        int parity = step % 2;
    }

    AnyBrowserErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object param1) {
        Exception e = (Exception) param1;
        eex.IconCompatParcelizer((Object) e, "");
        StringBuilder sb = new StringBuilder();
        sb.append("observePrivacyStatusUseCase error ");
        sb.append(e);
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 29;
        char[] encoded = {};
        long threadTime = SystemClock.currentThreadTimeMillis();
        FileLogger.log("", decrypt(length, encoded, (byte) (89 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1))).intern(), sb.toString(), true);
        Boolean valueOf = Boolean.valueOf(false);
        int step = state + 37;
        seed = step % 128;
        int parity = step % 2;
        return valueOf;
    }

    // Decodes an obfuscated string pairwise through the cipher table.
    private static String decrypt(int length, char[] input, byte shift) {
        int step = seed + 111;
        state = step % 128;
        char[] table;
        char key;
        char[] output;
        if (step % 2 != 0) {
            table = cipherTable;
            key = cipherKey;
            output = new char[length];
            if (length - 5 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
        } else {
            table = cipherTable;
            key = cipherKey;
            output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
        }
        if (length > 1) {
            step = state + 79;
            seed = step % 128;
            int parity = step % 2;
            int index = 0;
            while (index < length) {
                char first = input[index];
                int secondIndex = index + 1;
                char second = input[secondIndex];
                if (first != second) {
                    int firstColumn = CharCipher.columnOf(first, key);
                    int firstRow = CharCipher.rowOf(first, key);
                    int secondColumn = CharCipher.columnOf(second, key);
                    int secondRow = CharCipher.rowOf(second, key);
                    if (firstRow == secondRow) {
                        step = seed + 85;
                        state = step % 128;
                        parity = step % 2;
                        int shiftedFirst = CharCipher.advance(firstColumn, key);
                        int shiftedSecond = CharCipher.advance(secondColumn, key);
                        output[index] = table[CharCipher.cellIndex(shiftedFirst, firstRow, key)];
                        output[secondIndex] = table[CharCipher.cellIndex(shiftedSecond, secondRow, key)];
                    } else if (firstColumn != secondColumn) {
                        output[index] = table[CharCipher.cellIndex(firstColumn, secondRow, key)];
                        output[secondIndex] = table[CharCipher.cellIndex(secondColumn, firstRow, key)];
                    } else {
                        int shiftedFirst = CharCipher.advance(firstRow, key);
                        int shiftedSecond = CharCipher.advance(secondRow, key);
                        output[index] = table[CharCipher.cellIndex(firstColumn, shiftedFirst, key)];
                        output[secondIndex] = table[CharCipher.cellIndex(secondColumn, shiftedSecond, key)];
                    }
                } else {
                    output[index] = (char) (first - shift);
                    output[secondIndex] = (char) (second - shift);
                    step = seed + 47;
                    state = step % 128;
                    parity = step % 2;
                }
                index += 2;
                step = state + 35;
                seed = step % 128;
                parity = step % 2;
            }
        }
        return new String(output);
    }

    static void initCipher() {
        cipherTable = new char[]{};
        cipherKey = '\u0005';
    }
}
