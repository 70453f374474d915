package app.core;

import android.widget.ExpandableListView;

import app.core.edu;
import app.core.eez;

public final class TwoCharDecodingLambda extends eez implements edu {
    private static char[] decodeTable;
    private static int decodeIndex = 1;
    private static char decodeKey;
    public static final TwoCharDecodingLambda INSTANCE;
    private static int decodeCounter;

    static {
        initDecodeState();
        INSTANCE = new TwoCharDecodingLambda();
        int i = decodeIndex + 61;
        decodeCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = decodeCounter + 75;
        decodeIndex = i % 128;
        int i2 = i % 2;
        boolean bool = (Boolean) obj;
        int cipherLength = ExpandableListView.getPackedPositionGroup(0L) + 23;
        char[] cipherText = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        byte cipherCharcode = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 64);
        decodeString(cipherLength, cipherText, cipherCharcode).intern();
        Boolean bool2 = Boolean.valueOf(!bool);
        int i3 = decodeIndex + 51;
        decodeCounter = i3 % 128;
        int i4 = i3 % 2;
        return bool2;
    }

    // Decodes a string pair by pair through the static character table.
    private static String decodeString(int cipherLength, char[] cipherText, byte cipherCharcode) {
        char[] table = decodeTable;
        char key = decodeKey;
        char[] plainText = new char[cipherLength];
        if (cipherLength % 2 != 0) {
            int i3 = decodeIndex + 5;
            decodeCounter = i3 % 128;
            if (i3 % 2 == 0) {
                cipherLength--;
                plainText[cipherLength] = (char) (cipherText[cipherLength] - cipherCharcode);
            } else {
                cipherLength += 93;
                plainText[cipherLength] = (char) (cipherText[cipherLength] >>> cipherCharcode);
            }
            int i4 = decodeCounter + 65;
            decodeIndex = i4 % 128;
            int i5 = i4 % 2;
        }
        if (cipherLength > 1) {
            for (int index = 0; index < cipherLength; index += 2) {
                int i8 = decodeCounter + 35;
                decodeIndex = i8 % 128;
                char first = cipherText[index];
                char second = cipherText[index + 1];
                if (first == second) {
                    plainText[index] = (char) (first - cipherCharcode);
                    plainText[index + 1] = (char) (second - cipherCharcode);
                    continue;
                }
                int row1 = ChunkEncryptUtil.rowOf(first, key);
                int column1 = ChunkEncryptUtil.columnOf(first, key);
                int row2 = ChunkEncryptUtil.rowOf(second, key);
                int column2 = ChunkEncryptUtil.columnOf(second, key);
                if (column1 == column2) {
                    int i11 = decodeIndex + 23;
                    decodeCounter = i11 % 128;
                    int i12 = i11 % 2;
                    int nextRow1 = ChunkEncryptUtil.next(row1, key);
                    int nextRow2 = ChunkEncryptUtil.next(row2, key);
                    plainText[index] = table[ChunkEncryptUtil.cellIndex(nextRow1, column1, key)];
                    plainText[index + 1] = table[ChunkEncryptUtil.cellIndex(nextRow2, column2, key)];
                    continue;
                }
                if (row1 == row2) {
                    int i15 = decodeIndex + 85;
                    decodeCounter = i15 % 128;
                    int i16 = i15 % 2;
                    int nextColumn1 = ChunkEncryptUtil.next(column1, key);
                    int nextColumn2 = ChunkEncryptUtil.next(column2, key);
                    plainText[index] = table[ChunkEncryptUtil.cellIndex(row1, nextColumn1, key)];
                    plainText[index + 1] = table[ChunkEncryptUtil.cellIndex(row2, nextColumn2, key)];
                    continue;
                }
                plainText[index] = table[ChunkEncryptUtil.cellIndex(row1, column2, key)];
                plainText[index + 1] = table[ChunkEncryptUtil.cellIndex(row2, column1, key)];
            }
        }
        return new String(plainText);
    }

    TwoCharDecodingLambda() {
        super(1);
    }

    static void initDecodeState() {
        decodeTable = new char[]{};
        decodeKey = '\u0004';
    }

}
