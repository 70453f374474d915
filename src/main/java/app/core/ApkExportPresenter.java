package app.core;

import android.graphics.ImageFormat;
import android.widget.ExpandableListView;

import java.util.Set;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class ApkExportPresenter extends LiveDataTask {
    private static char[] table;
    // Counters driving the obfuscated control flow.
    private static int opaqueState = 1;
    private static char key;
    private static int opaqueIndex;
    private final DeviceFinder deviceFinder;

    static {
        initTable();
        int step = opaqueState + 3;
        opaqueIndex = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object execute(Object value) {
        int step = opaqueIndex + 29;
        opaqueState = step % 128;
        boolean enabled = (Boolean) value;
        (step % 2 == 0 ? decode(ExpandableListView.getPackedPositionGroup(1L) + 42,
                new char[]{}, (byte) (64 - ImageFormat.getBitsPerPixel(0)))
                : decode(ExpandableListView.getPackedPositionGroup(0L) + 34,
                new char[]{}, (byte) (31 - ImageFormat.getBitsPerPixel(0)))).intern();
        this.deviceFinder.setEnabled(enabled);
        Unit unit = ebh.read;
        int next = opaqueState + 63;
        opaqueIndex = next % 128;
        return unit;
    }

    public ApkExportPresenter(DeviceFinder finder) {
        eex.IconCompatParcelizer(finder, "finder");
        this.deviceFinder = finder;
    }

    // Decodes an encoded string literal with a pair-wise grid cipher.
    private static String decode(int length, char[] encoded, byte shift) {
        char[] table = ApkExportPresenter.table;
        char key = ApkExportPresenter.key;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            int step = opaqueIndex + 39;
            opaqueState = step % 128;
            if (step % 2 == 0) {
                length += 117;
                decoded[length] = (char) (encoded[length] << shift);
            } else {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
        }
        if (length > 1) {
            for (int pos = 0; pos < length; pos += 2) {
                int loopStep = opaqueIndex + 51;
                opaqueState = loopStep % 128;
                char first;
                char second;
                if (loopStep % 2 == 0) {
                    first = encoded[pos];
                    second = encoded[pos >> 0];
                } else {
                    first = encoded[pos];
                    second = encoded[pos + 1];
                }
                if (first == second) {
                    decoded[pos] = (char) (first - shift);
                    decoded[pos + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = GridCipher.row(first, key);
                int firstColumn = GridCipher.column(first, key);
                int secondRow = GridCipher.row(second, key);
                int secondColumn = GridCipher.column(second, key);
                if (firstColumn == secondColumn) {
                    int shiftedFirst = GridCipher.shift(firstRow, key);
                    int shiftedSecond = GridCipher.shift(secondRow, key);
                    int firstIndex = GridCipher.index(shiftedFirst, firstColumn, key);
                    int secondIndex = GridCipher.index(shiftedSecond, secondColumn, key);
                    decoded[pos] = table[firstIndex];
                    decoded[pos + 1] = table[secondIndex];
                    int columnStep = opaqueIndex + 121;
                    opaqueState = columnStep % 128;
                } else if (firstRow == secondRow) {
                    int shiftedFirst = GridCipher.shift(firstColumn, key);
                    int shiftedSecond = GridCipher.shift(secondColumn, key);
                    int firstIndex = GridCipher.index(firstRow, shiftedFirst, key);
                    int secondIndex = GridCipher.index(secondRow, shiftedSecond, key);
                    decoded[pos] = table[firstIndex];
                    decoded[pos + 1] = table[secondIndex];
                } else {
                    int firstIndex = GridCipher.index(firstRow, secondColumn, key);
                    int secondIndex = GridCipher.index(secondRow, firstColumn, key);
                    decoded[pos] = table[firstIndex];
                    decoded[pos + 1] = table[secondIndex];
                }
            }
        }
        return new String(decoded);
    }

    static void initTable() {
        table = new char[]{};
        key = '\u0005';
    }

}
