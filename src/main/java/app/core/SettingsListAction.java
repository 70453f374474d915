package app.core;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;
import kotlin.Unit;

public final class SettingsListAction extends BaseHandler {
    private static int sequence;
    private static char keyChar;
    private static char[] alphabet;
    private static int seed;
    private final SettingsStore settings;

    static {
        seed = 1;
        initKeys();
        int next = sequence + 9;
        seed = next % 128;
    }

    public SettingsListAction(SettingsStore appSettings) {

        ParameterChecks.checkNotNull(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override
    public final Object handle(Object p1) {
        int next = seed + 107;
        sequence = next % 128;
        boolean enabled = ((Boolean) p1).booleanValue();
        decode(
                43 - ExpandableListView.getPackedPositionType(0L),
                new char[]{}, (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 46)
        ).intern();
        settings.setList(enabled);
        Unit result = VoidResult.INSTANCE;
        int after = sequence + 73;
        seed = after % 128;
        return result;
    }

    // Decodes a string pair by pair through the character grid.
    private static String decode(int length, char[] input, byte offset) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = sequence + 109;
        seed = next % 128;
        char[] alphabet = SettingsListAction.alphabet;
        char key = keyChar;
        char[] output = new char[length];

        if (length % 2 != 0) {
            int odd = sequence + 93;
            seed = odd % 128;
            length--;
            output[length] = (char) (input[length] - offset);
        }

        if (length > 1) {
            for (int j = 0; j < length; j += 2) {
                int step = sequence + 45;
                seed = step % 128;
                char first;
                char second;
                if (step % 2 == 0) {
                    first = input[j];
                    second = input[j % 1];
                } else {
                    first = input[j];
                    second = input[j + 1];
                }
                if (first == second) {
                    output[j] = (char) (first - offset);
                    output[j + 1] = (char) (second - offset);
                    continue;
                }

                int row1 = CipherGrid.rowOf(first, key);
                int column1 = CipherGrid.columnOf(first, key);
                int row2 = CipherGrid.rowOf(second, key);
                int column2 = CipherGrid.columnOf(second, key);
                if (column1 != column2) {
                    if (row1 == row2) {
                        int shifted1 = CipherGrid.shift(column1, key);
                        int shifted2 = CipherGrid.shift(column2, key);
                        int index1 = CipherGrid.indexAt(row1, shifted1, key);
                        int index2 = CipherGrid.indexAt(row2, shifted2, key);
                        output[j] = alphabet[index1];
                        output[j + 1] = alphabet[index2];
                        continue;
                    }
                    int index1 = CipherGrid.indexAt(row1, column2, key);
                    int index2 = CipherGrid.indexAt(row2, column1, key);
                    output[j] = alphabet[index1];
                    output[j + 1] = alphabet[index2];
                    continue;
                }
                int shifted1 = CipherGrid.shift(row1, key);
                int shifted2 = CipherGrid.shift(row2, key);
                int index1 = CipherGrid.indexAt(shifted1, column1, key);
                int index2 = CipherGrid.indexAt(shifted2, column2, key);
                output[j] = alphabet[index1];
                output[j + 1] = alphabet[index2];
            }
        }

        return new String(output);
    }

    static void initKeys() {
        alphabet = new char[]{};
        keyChar = '\u0005';
    }
}
