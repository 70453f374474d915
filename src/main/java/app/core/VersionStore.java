package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewConfiguration;

public final class VersionStore {
    private static char[] keyTable = {};
    private static char key = '\u0004';
    public final Context context;
    public final TokenCipher cipher;

    public VersionStore(Context context, TokenCipher tokenCipher) {
        this.context = context;
        this.cipher = tokenCipher;
    }

    public final void saveVersion() {
        String encode = this.cipher.encode("1");
        decode(20 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, (byte) (92 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern();
        decode(20 - View.MeasureSpec.getSize(0), new char[]{}, (byte) (View.resolveSize(0, 0) + 92)).intern();
        SharedPreferences.Editor edit = this.context.getSharedPreferences("", 0).edit();
        edit.putString("VersionId", encode);
        edit.commit();
    }

    /** Removes the version that saveVersion stored. */
    public final void clear() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("", 0).edit();
        edit.remove("VersionId");
        edit.commit();
    }

    // Decodes an obfuscated string pairwise through the character grid.
    public static String decode(int length, char[] input, byte offset) {
        if (input.length == 0) {
            return "";
        }
        char[] table = keyTable;
        char gridKey = key;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            int pos = 0;
            while (pos < length) {
                char first = input[pos];
                int next = pos + 1;
                char second = input[next];
                if (first == second) {
                    output[pos] = (char) (first - offset);
                    output[next] = (char) (second - offset);
                } else {
                    int rowOf = CipherGrid.rowOf(first, gridKey);
                    int colOf = CipherGrid.colOf(first, gridKey);
                    int rowOf2 = CipherGrid.rowOf(second, gridKey);
                    int colOf2 = CipherGrid.colOf(second, gridKey);
                    if (colOf == colOf2) {
                        rowOf = CipherGrid.position(rowOf, gridKey);
                        rowOf2 = CipherGrid.position(rowOf2, gridKey);
                    } else {
                        if (rowOf == rowOf2) {
                            colOf = CipherGrid.position(colOf, gridKey);
                            colOf2 = CipherGrid.position(colOf2, gridKey);
                        } else {
                            int swapped = colOf;
                            colOf = colOf2;
                            colOf2 = swapped;
                        }
                    }
                    output[pos] = table[CipherGrid.index(rowOf, colOf, gridKey)];
                    output[next] = table[CipherGrid.index(rowOf2, colOf2, gridKey)];
                }
                pos += 2;
            }
        }
        return new String(output);
    }
}
