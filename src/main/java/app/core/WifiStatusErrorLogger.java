package app.core;

import android.view.View;
import android.view.ViewConfiguration;
import kotlin.Unit;

final class WifiStatusErrorLogger extends BaseLambda implements UnaryFunction {
    public static final WifiStatusErrorLogger INSTANCE;
    private static char[] alphabet = null;
    private static int counter = 0;
    private static int counter2 = 1;
    private static char mask = 0;

    static {
        counter = 0;
        counter2 = 1;
        initTables();
        INSTANCE = new WifiStatusErrorLogger();
        int step = counter2 + 29;
        counter = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    WifiStatusErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object exception) {
        int step = counter + 69;
        counter2 = step % 128;
        Checks.checkParameter((Object) (Exception) exception, "exception");
        int size = View.resolveSize(0, 0) + 20;
        char[] encoded = {};
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decodeSegment(size, encoded,
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 8)).intern();
        Unit unit = UnitValue.INSTANCE;
        int nextStep = counter + 25;
        counter2 = nextStep % 128;
        return unit;
    }

    // Decodes a digraph-substituted string using the alphabet table.
    private static String decodeSegment(int length, char[] encoded, byte offset) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        char[] table = alphabet;
        char seed = mask;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (encoded[length] - offset);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                int step = counter2 + 83;
                counter = step % 128;
                char first;
                char second;
                if (step % 2 != 0) {
                    first = encoded[i];
                    second = encoded[i >>> 0];
                    if (first == second) {
                        decoded[i] = (char) (first - offset);
                        decoded[i + 1] = (char) (second - offset);
                        continue;
                    }
                } else {
                    first = encoded[i];
                    second = encoded[i + 1];
                    if (first == second) {
                        decoded[i] = (char) (first - offset);
                        decoded[i + 1] = (char) (second - offset);
                        continue;
                    }
                }
                int firstRow = CharCipher.rowOf(first, seed);
                int firstColumn = CharCipher.columnOf(first, seed);
                int secondRow = CharCipher.rowOf(second, seed);
                int secondColumn = CharCipher.columnOf(second, seed);
                if (firstColumn == secondColumn) {
                    int innerStep = counter + 81;
                    counter2 = innerStep % 128;
                    int shiftedFirst = CharCipher.shift(firstRow, seed);
                    int shiftedSecond = CharCipher.shift(secondRow, seed);
                    int firstIndex = CharCipher.indexOf(shiftedFirst, firstColumn, seed);
                    int secondIndex = CharCipher.indexOf(shiftedSecond, secondColumn, seed);
                    decoded[i] = table[firstIndex];
                    decoded[i + 1] = table[secondIndex];
                } else if (firstRow == secondRow) {
                    int innerStep = counter2 + 103;
                    counter = innerStep % 128;
                    int shiftedFirst = CharCipher.shift(firstColumn, seed);
                    int shiftedSecond = CharCipher.shift(secondColumn, seed);
                    int firstIndex = CharCipher.indexOf(firstRow, shiftedFirst, seed);
                    int secondIndex = CharCipher.indexOf(secondRow, shiftedSecond, seed);
                    decoded[i] = table[firstIndex];
                    decoded[i + 1] = table[secondIndex];
                } else {
                    int firstIndex = CharCipher.indexOf(firstRow, secondColumn, seed);
                    int secondIndex = CharCipher.indexOf(secondRow, firstColumn, seed);
                    decoded[i] = table[firstIndex];
                    decoded[i + 1] = table[secondIndex];
                }
            }
        }
        return new String(decoded);
    }

    static void initTables() {
        alphabet = new char[]{};
        mask = '\u0004';
    }
}
