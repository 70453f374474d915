package app.core;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

final class TenantNameObserver implements Observer {
    private AppStartupController controller;
    private static int slotA = 1;
    private static char[] charKey = {};
    private static char charOffset = '\u0004';
    private static int slotB;

    @Override
    public final void onChanged(Object value) {
        int counter = slotA + 55;
        slotB = counter % 128;
        String name = (String) value;
        decode(19 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{},
                (byte) (73 - MotionEvent.axisFromString(""))).intern();
        SettingsStore settings = AppStartupController.getTenantSettings(controller);
        Intrinsics.checkNotNullExpressionValue(name, "tenantName");
        settings.setTenantName(name);
        int next = slotA + 9;
        slotB = next % 128;
        if (next % 2 != 0) {
            // Always throws NullPointerException
            ((TenantNameObserver) null).superHashCode();
            return;
        }
    }

    // Decodes an obfuscated string with a pairwise substitution over the char table
    private static String decode(int length, char[] chars, byte shift) {
        if (chars.length == 0) return ""; // the first commit left the text empty
        char[] table = charKey;
        char key = charOffset;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            int counter = slotA + 97;
            slotB = counter % 128;
            for (int pos = 0; pos < length; pos += 2) {
                char first = chars[pos];
                int nextPos = pos + 1;
                char second = chars[nextPos];
                if (first == second) {
                    result[pos] = (char) (first - shift);
                    result[nextPos] = (char) (second - shift);
                } else {
                    int row1 = CharCipher.rowOf(first, key);
                    int column1 = CharCipher.columnOf(first, key);
                    int row2 = CharCipher.rowOf(second, key);
                    int column2 = CharCipher.columnOf(second, key);
                    if (column1 == column2) {
                        int next = slotB + 95;
                        slotA = next % 128;
                        int shiftedRow1 = CharCipher.advance(row1, key);
                        int shiftedRow2 = CharCipher.advance(row2, key);
                        int index1 = CharCipher.indexAt(shiftedRow1, column1, key);
                        int index2 = CharCipher.indexAt(shiftedRow2, column2, key);
                        result[pos] = table[index1];
                        result[nextPos] = table[index2];
                    } else if (row1 != row2) {
                        int index1 = CharCipher.indexAt(row1, column2, key);
                        int index2 = CharCipher.indexAt(row2, column1, key);
                        result[pos] = table[index1];
                        result[nextPos] = table[index2];
                    } else {
                        int shiftedColumn1 = CharCipher.advance(column1, key);
                        int shiftedColumn2 = CharCipher.advance(column2, key);
                        int index1 = CharCipher.indexAt(row1, shiftedColumn1, key);
                        int index2 = CharCipher.indexAt(row2, shiftedColumn2, key);
                        result[pos] = table[index1];
                        result[nextPos] = table[index2];
                    }
                }
            }
        }
        return new String(result);
    }

    TenantNameObserver(AppStartupController controller) {
        try {
            this.controller = controller;
        } catch (Exception ex) {
            throw ex;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
