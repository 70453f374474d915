package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SyncTrigger extends BaseHandler {
    private final DeviceFinder deviceFinder;

    public SyncTrigger(DeviceFinder finder) {
        super();
        Intrinsics.checkNotNullParameter(finder, "finder");
        this.deviceFinder = finder;
    }

    @Override
    public final Object execute(Object obj) {
        int next = sequence + 31;
        index = next % 128;
        Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
        decipher(15 - (byte) KeyEvent.getModifierMetaStateMask(), new char[]{}, (byte) (22 - TextUtils.getCapsMode("", 0, 0))).intern();
        this.deviceFinder.start();
        Unit unit = Unit.INSTANCE;
        int after = sequence + 1;
        index = after % 128;
        if (after % 2 != 0) {
            // Always throws a NullPointerException
            int length = ((Object[]) null).length;
        }
        return unit;
    }

    static void initTables() {
        alphabet = new char[]{};
        cipherKey = '\u0004';
    }

    private static String decipher(int length, char[] chars, byte shift) {
        if (chars.length == 0) return ""; // the hidden string is empty in this source
        char[] alpha = alphabet;
        char key = cipherKey;
        char[] decipheredChars = new char[length];
        if (length % 2 != 0) {
            int step = sequence + 95;
            index = step % 128;
            length--;
            decipheredChars[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char c1 = chars[i];
                int i1 = i + 1;
                char c2 = chars[i1];
                if (c1 != c2) {
                    int row1 = CharCipher.row(c1, key);
                    int column1 = CharCipher.column(c1, key);
                    int row2 = CharCipher.row(c2, key);
                    int column2 = CharCipher.column(c2, key);
                    if (column1 == column2) {
                        int offset1 = CharCipher.offset(row1, key);
                        int offset2 = CharCipher.offset(row2, key);
                        int first = CharCipher.lookup(offset1, column1, key);
                        int second = CharCipher.lookup(offset2, column2, key);
                        decipheredChars[i] = alpha[first];
                        decipheredChars[i1] = alpha[second];
                    } else if (row1 == row2) {
                        int offset1 = CharCipher.offset(column1, key);
                        int offset2 = CharCipher.offset(column2, key);
                        int first = CharCipher.lookup(row1, offset1, key);
                        int second = CharCipher.lookup(row2, offset2, key);
                        decipheredChars[i] = alpha[first];
                        decipheredChars[i1] = alpha[second];
                    } else {
                        int first = CharCipher.lookup(row1, column2, key);
                        int second = CharCipher.lookup(row2, column1, key);
                        decipheredChars[i] = alpha[first];
                        decipheredChars[i1] = alpha[second];
                    }
                } else {
                    int step = index + 73;
                    sequence = step % 128;
                    decipheredChars[i] = (char) (c1 - shift);
                    decipheredChars[i1] = (char) (c2 - shift);
                    step = index + 1;
                    sequence = step % 128;
                }
            }
        }
        String s = new String(decipheredChars);
        int step = index + 31;
        sequence = step % 128;
        return s;
    }

    private static char cipherKey;
    private static char[] alphabet;
    private static int index;
    private static int sequence = 1;

    static {
        initTables();
        int next = sequence + 65;
        index = next % 128;
    }
}
