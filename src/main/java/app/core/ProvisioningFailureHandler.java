package app.core;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ProvisioningFailureHandler extends LambdaBase implements Function1 {
    private static int cycleCounter = 1;
    private static char[] decodeTable;
    private static char decodeKey;
    public static final ProvisioningFailureHandler INSTANCE;
    private static int cycleState;

    ProvisioningFailureHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        int next = cycleState + 25;
        cycleCounter = next % 128;
        int parity = next % 2;
        Exception exception = (Exception) value;
        Intrinsics.IconCompatParcelizer((Object) exception, "");
        exception.getMessage();
        int length = AndroidCharacter.getMirror('0') - 29;
        char[] input = {};
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        decode(length, input, (byte) (6 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1))).intern();
        Unit result = Unit.INSTANCE;
        int check = cycleCounter + 47;
        cycleState = check % 128;
        if ((check % 2 != 0 ? 86 : 25) != 25) {
            // Dereferences null on purpose, so this branch throws a NullPointerException.
            int nullLength = ((Object[]) null).length;
        }
        return result;
    }

    // Decodes an obfuscated string by character pairs.
    private static String decode(int length, char[] input, byte shift) {
        char[] table = decodeTable;
        char key = decodeKey;
        char[] output = new char[length];
        if (!(length % 2 == 0)) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            int next = cycleState + 99;
            cycleCounter = next % 128;
            int index = next % 2 == 0 ? 1 : 0;
            while (index < length) {
                char first = input[index];
                int pairIndex = index + 1;
                char second = input[pairIndex];
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[pairIndex] = (char) (second - shift);
                    int step = cycleState + 117;
                    cycleCounter = step % 128;
                    int stepParity = step % 2;
                } else {
                    int firstColumn = GridDecoder.columnOf(first, key);
                    int firstRow = GridDecoder.rowOf(first, key);
                    int secondColumn = GridDecoder.columnOf(second, key);
                    int secondRow = GridDecoder.rowOf(second, key);
                    if (firstRow == secondRow) {
                        int step = cycleState + 101;
                        cycleCounter = step % 128;
                        int stepParity = step % 2;
                        int shiftedFirst = GridDecoder.shift(firstColumn, key);
                        int shiftedSecond = GridDecoder.shift(secondColumn, key);
                        int firstCell = GridDecoder.cellIndex(shiftedFirst, firstRow, key);
                        int secondCell = GridDecoder.cellIndex(shiftedSecond, secondRow, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    } else if (firstColumn == secondColumn) {
                        int step = cycleState + 21;
                        cycleCounter = step % 128;
                        int stepParity = step % 2;
                        int shiftedFirst = GridDecoder.shift(firstRow, key);
                        int shiftedSecond = GridDecoder.shift(secondRow, key);
                        int firstCell = GridDecoder.cellIndex(firstColumn, shiftedFirst, key);
                        int secondCell = GridDecoder.cellIndex(secondColumn, shiftedSecond, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    } else {
                        int firstCell = GridDecoder.cellIndex(firstColumn, secondRow, key);
                        int secondCell = GridDecoder.cellIndex(secondColumn, firstRow, key);
                        output[index] = table[firstCell];
                        output[pairIndex] = table[secondCell];
                    }
                }
                index += 2;
            }
        }
        return new String(output);
    }

    static void initialize() {
        decodeTable = new char[]{};
        decodeKey = '\u0004';
    }

    static {
        initialize();
        INSTANCE = new ProvisioningFailureHandler();
        int next = cycleCounter + 25;
        cycleState = next % 128;
        int parity = next % 2;
    }
}
