package app.core;
import androidx.lifecycle.ViewModel;

public final class OpenAccessibilityViewModel extends ViewModel {
    // Counters that steer the control flow of the string table decoding.
    private static int counterB;
    private static char[] chars;
    private static long key;
    private static int counterA;
    final ActivityKeyHandler openAccessibilitySettingsUseCase;

    public OpenAccessibilityViewModel(ActivityKeyHandler openAccessibilitySettingsUseCase) {
        super();
        Intrinsics.checkParameterIsNotNull(openAccessibilitySettingsUseCase, "openAccessibilitySettingsUseCase");
        this.openAccessibilitySettingsUseCase = openAccessibilitySettingsUseCase;
    }

    static {
        counterA = 1;
        initData();
        counterA = (counterB + 49) % 128;
    }

    static void initData() {
        chars = new char[]{};
        key = 4635260384651221146L;
    }

    // Decodes j characters of the table, starting at offset i, with the mask c.
    static String transform(char c, int i, int j) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        counterB = (counterA + 99) % 128;
        char[] chars2 = new char[j];
        int index = 0;
        counterB = (counterA + 3) % 128;
        while (index < j) {
            int round = counterB + 99;
            counterA = round % 128;
            if (round % 2 != 0) {
                chars2[index] = (char) (chars[i + index] ^ index * key ^ c);
                index++;
            } else {
                chars2[index] = (char) (chars[i + index] - (index | key) | c);
                index += 66;
            }
        }
        return new String(chars2);
    }
}
