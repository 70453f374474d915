package app.core;

import android.view.ViewConfiguration;
import kotlin.Unit;

public final class BooleanConfigGate extends BaseHandler {

    private static char[] keyCharsArray;

    // Control-flow state counters
    private static int flowCounter = 1;
    private static char keyChar;
    private static int flowState;

    static {
        initKeyChars();
        int step = flowCounter + 51;
        flowState = step % 128;
        int parity = step % 2;
    }

    static void initKeyChars() {
        keyChar = '\u0005';
        keyCharsArray = new char[]{};
    }
    
    private final PrivacyStore privacyStore;

    public BooleanConfigGate(PrivacyStore privacyStore) {
        Intrinsics.IconCompatParcelizer(privacyStore, "privacy");
        this.privacyStore = privacyStore;
    }

    @Override
    public final Object handle(Object params) {
        int step = flowCounter + 71;
        flowState = step % 128;
        int parity = step % 2;
        Unit unit = (Unit) params;
        Intrinsics.IconCompatParcelizer(unit, "parameters");
        String text = decodeCharArray(29 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, (byte) (22 - (android.os.Process.myTid() >> 22)));
        text.intern();
        Boolean flag = privacyStore.configFlag();
        int next = flowState + 15;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return flag;
    }

    // Decodes an obfuscated string by pairwise lookups in the key table
    private static String decodeCharArray(int arrayLength, char[] encoded, byte offset) {
        if (keyCharsArray.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] table;
        char key;
        char[] decoded;
        int oddMarker;
        try {
            table = keyCharsArray;
            key = keyChar;
            decoded = new char[arrayLength];
            oddMarker = arrayLength % 2 != 0 ? 57 : 42;
        } catch (Exception e) {
            throw e;
        }
        if (oddMarker == 57) {
            arrayLength--;
            decoded[arrayLength] = (char) (encoded[arrayLength] - offset);
        }
        if (arrayLength > 1) {
            for (int i = 0; (i < arrayLength ? 0 : 1) == 0; i += 2) {
                int step = flowCounter + 111;
                flowState = step % 128;
                int parity = step % 2;
                char first = encoded[i];
                int nextIndex = i + 1;
                char second = encoded[nextIndex];
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[nextIndex] = (char) (second - offset);
                } else {
                    int firstRow = GridCipher.rowOf(first, key);
                    int firstColumn = GridCipher.columnOf(first, key);
                    int secondRow = GridCipher.rowOf(second, key);
                    int secondColumn = GridCipher.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int branch = flowCounter + 67;
                        flowState = branch % 128;
                        int branchParity = branch % 2;
                        int shiftedFirst = GridCipher.shiftIndex(firstRow, key);
                        int shiftedSecond = GridCipher.shiftIndex(secondRow, key);
                        int firstCell = GridCipher.cellIndex(shiftedFirst, firstColumn, key);
                        int secondCell = GridCipher.cellIndex(shiftedSecond, secondColumn, key);
                        decoded[i] = table[firstCell];
                        decoded[nextIndex] = table[secondCell];
                    } else if ((firstRow == secondRow ? 1 : 0) != 0) {
                        int branch = flowState + 99;
                        flowCounter = branch % 128;
                        int branchParity = branch % 2;
                        int shiftedFirst = GridCipher.shiftIndex(firstColumn, key);
                        int shiftedSecond = GridCipher.shiftIndex(secondColumn, key);
                        int firstCell = GridCipher.cellIndex(firstRow, shiftedFirst, key);
                        int secondCell = GridCipher.cellIndex(secondRow, shiftedSecond, key);
                        decoded[i] = table[firstCell];
                        decoded[nextIndex] = table[secondCell];
                    } else {
                        int firstCell = GridCipher.cellIndex(firstRow, secondColumn, key);
                        int secondCell = GridCipher.cellIndex(secondRow, firstColumn, key);
                        decoded[i] = table[firstCell];
                        decoded[nextIndex] = table[secondCell];
                    }
                }
            }
        }
        return new String(decoded);
    }

    public static final class DetailsRecord {
        public String first;
        public String second;
        public String third;
        public String fourth;
        public String fifth;
        public String sixth;
        public String seventh;
        public int eighth;
        public String ninth;
        public String tenth;

        private DetailsRecord() {}

        public DetailsRecord(String first, String second, String third, String fourth, String fifth, String sixth,
                String seventh, int eighth, String ninth, String tenth) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
            this.fifth = fifth;
            this.sixth = sixth;
            this.seventh = seventh;
            this.eighth = eighth;
            this.ninth = ninth;
            this.tenth = tenth;
        }
    }
}
