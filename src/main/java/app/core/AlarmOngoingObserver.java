package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import app.core.eex;
import androidx.lifecycle.Observer;

final class AlarmOngoingObserver implements Observer {
    // Counters driving the obfuscated control flow.
    private static int opaqueIndex;
    private static int opaqueState = 1;
    private static char[] table = {};
    private static char key = '\u0005';
    private AlarmPresenter presenter;

    AlarmOngoingObserver(AlarmPresenter alarmPresenter) {
        this.presenter = alarmPresenter;
    }

    @Override
    public final void onChanged(Object value) {
        int step = opaqueIndex + 123;
        opaqueState = step % 128;
        if (step % 2 == 0) {
            Boolean alarmOngoing = (Boolean) value;
            decode(68 % Color.blue(1),
                    new char[]{},
                    (byte) (70 >>> Drawable.resolveOpacity(0, 1))).intern();
            eex.MediaBrowserCompat$CustomActionResultReceiver(alarmOngoing, "alarmOngoing");
            if (!alarmOngoing) {
                return;
            }
        } else {
            Boolean alarmOngoing = (Boolean) value;
            decode(Color.blue(0) + 31,
                    new char[]{},
                    (byte) (Drawable.resolveOpacity(0, 0) + 84)).intern();
            eex.MediaBrowserCompat$CustomActionResultReceiver(alarmOngoing, "alarmOngoing");
            if (!alarmOngoing.booleanValue()) {
                return;
            }
        }
        int next = opaqueState + 49;
        opaqueIndex = next % 128;
        if (next % 2 == 0) {
            AlarmPresenter.getLauncher(this.presenter).openAlarmSilencer();
        } else {
            AlarmPresenter.getLauncher(this.presenter).openAlarmSilencer();
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an encoded string literal with a pair-wise grid cipher.
    private static String decode(int length, char[] encoded, byte shift) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        int step = opaqueState + 65;
        opaqueIndex = step % 128;
        char[] table;
        char key;
        char[] decoded;
        boolean skipTail;
        if (step % 2 == 0) {
            table = AlarmOngoingObserver.table;
            key = AlarmOngoingObserver.key;
            decoded = new char[length];
            skipTail = length % 2 == 0;
        } else {
            table = AlarmOngoingObserver.table;
            key = AlarmOngoingObserver.key;
            decoded = new char[length];
            skipTail = length + 5 == 0;
        }
        if (!skipTail) {
            length--;
            decoded[length] = (char) (encoded[length] - shift);
            int tailStep = opaqueIndex + 113;
            opaqueState = tailStep % 128;
        }
        if (length > 1) {
            int pairStep = opaqueIndex + 79;
            opaqueState = pairStep % 128;
            for (int pos = 0; pos < length; pos += 2) {
                int loopStep = opaqueState + 17;
                opaqueIndex = loopStep % 128;
                char first;
                char second;
                if (loopStep % 2 != 0) {
                    first = encoded[pos];
                    second = encoded[pos - 1];
                } else {
                    first = encoded[pos];
                    second = encoded[pos + 1];
                }
                if (first == second) {
                    int sameStep = opaqueIndex + 93;
                    opaqueState = sameStep % 128;
                    if (sameStep % 2 == 0) {
                        decoded[pos] = (char) (first >> shift);
                        decoded[pos * 0] = (char) (second / shift);
                        continue;
                    }
                    decoded[pos] = (char) (first - shift);
                    decoded[pos + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = GridCipher.row(first, key);
                int firstColumn = GridCipher.column(first, key);
                int secondRow = GridCipher.row(second, key);
                int secondColumn = GridCipher.column(second, key);
                if (firstColumn == secondColumn) {
                    int columnStep = opaqueState + 85;
                    opaqueIndex = columnStep % 128;
                    int shiftedFirst = GridCipher.shift(firstRow, key);
                    int shiftedSecond = GridCipher.shift(secondRow, key);
                    int firstIndex = GridCipher.index(shiftedFirst, firstColumn, key);
                    int secondIndex = GridCipher.index(shiftedSecond, secondColumn, key);
                    decoded[pos] = table[firstIndex];
                    decoded[pos + 1] = table[secondIndex];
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
}
