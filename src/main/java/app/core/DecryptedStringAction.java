package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class DecryptedStringAction extends LiveDataTask {
    private static int counter = 1;
    private static int stateA = 0;

    static {
        initTables();
        int next = counter + 9;
        stateA = next % 128;
        int ignore = next % 2;
    }

    @Override
    public final Object execute(Object input) {
        Unit parameters = (Unit) input;
        eex.IconCompatParcelizer(parameters, "parameters");
        decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 46, new char[]{}, (byte) (64 - ExpandableListView.getPackedPositionChild(0L))).intern();
        boolean valid;
        if ((DeviceUtils.getFlagValue() > 25 ? 68 : 36) != 68) {
            valid = false;
        } else {
            int next = stateA + 71;
            counter = next % 128;
            int ignore = next % 2;
            valid = true;
        }
        Boolean result = valid;
        int next = stateA + 123;
        counter = next % 128;
        int ignore = next % 2;
        return result;
    }

    private static char keyChar;
    private static char[] charTable;

    // Decodes pairs of characters through the table cipher
    private static String decode(int length, char[] cipherText, byte key) {
        if (cipherText.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        try {
            char[] charTable = DecryptedStringAction.charTable;
            char keyChar = DecryptedStringAction.keyChar;
            char[] plainText = new char[length];
            if (length % 2 != 0) {
                int next = counter + 99;
                stateA = next % 128;
                int ignore = next % 2;
                length--;
                plainText[length] = (char) (cipherText[length] - key);
            }
            if (length > 1) {
                for (int pairIdx = 0; pairIdx < length; pairIdx += 2) {
                    char first = cipherText[pairIdx];
                    int idx2 = pairIdx + 1;
                    char second = cipherText[idx2];
                    if (first == second) {
                        plainText[pairIdx] = (char) (first - key);
                        plainText[idx2] = (char) (second - key);
                    } else {
                        int col1 = CharCipher.findIndex(first, keyChar);
                        int row1 = CharCipher.getRow(first, keyChar);
                        int col2 = CharCipher.findIndex(second, keyChar);
                        int row2 = CharCipher.getRow(second, keyChar);
                        if (row1 != row2) {
                            if (col1 != col2) {
                                int index1 = CharCipher.shift(col1, row2, keyChar);
                                int index2 = CharCipher.shift(col2, row1, keyChar);
                                plainText[pairIdx] = charTable[index1];
                                plainText[idx2] = charTable[index2];
                            } else {
                                int next = counter + 41;
                                stateA = next % 128;
                                int ignore = next % 2;
                                int shiftedRow1 = CharCipher.lookup(row1, keyChar);
                                int shiftedRow2 = CharCipher.lookup(row2, keyChar);
                                int index1 = CharCipher.shift(col1, shiftedRow1, keyChar);
                                int index2 = CharCipher.shift(col2, shiftedRow2, keyChar);
                                plainText[pairIdx] = charTable[index1];
                                plainText[idx2] = charTable[index2];
                            }
                        } else {
                            int shiftedCol1 = CharCipher.lookup(col1, keyChar);
                            int shiftedCol2 = CharCipher.lookup(col2, keyChar);
                            int index1 = CharCipher.shift(shiftedCol1, row1, keyChar);
                            int index2 = CharCipher.shift(shiftedCol2, row2, keyChar);
                            plainText[pairIdx] = charTable[index1];
                            plainText[idx2] = charTable[index2];
                        }
                    }
                }
            }
            return new String(plainText);
        } catch (Throwable th) {
            throw th;
        }
    }

    static void initTables() {
        charTable = new char[]{};
        keyChar = '\u0005';
    }

    public static final class LogTag {
        private String tag;
        private String suffix;

        private LogTag() {
        }

        public LogTag(String tag) {
            this(tag, null);
        }

        private LogTag(String tag, String suffix) {
            if (tag == null) {
                throw new NullPointerException("log tag cannot be null");
            }

            boolean withinLimit = tag.length() <= 23;
            Object[] args = {tag, 23};
            if (!withinLimit) {
                throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
            }

            this.tag = tag;
            if (suffix != null && suffix.length() > 0) {
                this.suffix = suffix;
                return;
            }
            this.suffix = null;
        }
    }
}
