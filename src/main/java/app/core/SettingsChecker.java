/*
 * Returns an auto-start flag from a SettingsStore as a Boolean when invoked with a kotlin Unit
 * argument. Before returning, invoke derives a rotation, a shift and a length from platform calls
 * and passes them to the private transform. transform shifts each character, rotates the array
 * left and can reverse it. charOffset is set once by the class initializer, and the counters are
 * static and shared by all instances.
 */
package app.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.view.ViewConfiguration;

import java.util.concurrent.CountDownLatch;
import kotlin.Unit;

// Класс SettingsChecker: проверяет настройки приложения
public final class SettingsChecker extends BaseHandler {

    // Поля класса
    private final SettingsStore appSettings; // Настройки приложения
    // Счётчики управления потоком
    private static int counter = 1;
    private static int nextCounter;
    private static int charOffset;

    static {
        initOffset();
        nextCounter = (counter + 103) % 128;
    }

    // Метод invoke: выполняет проверку настроек
    @Override
    public final Object invoke(Object obj) {
        nextCounter = (counter + 29) % 128;
        ParamChecks.checkNotNull((Unit) obj, "parameters");
        boolean isAutoStartEnabled = appSettings.isAutoStartEnabled();
        // For any key-repeat timeout below 65536 the right shift gives 0, so rotation is 44.
        int rotation = 44 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        // Color.argb packs all four components into one int, so all zeros give 0 and shift is 107.
        int shift = Color.argb(0, 0, 0, 0) + 107;
        float minVolume = AudioTrack.getMinVolume();
        // The length is 50 minus the sign of the minimum volume: 49 if it is positive, 50 if zero
        // and 51 if negative.
        transform(rotation, shift, 50 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                new char[]{}, true).intern();
        Boolean valueOf = isAutoStartEnabled;
        nextCounter = (counter + 15) % 128;
        return valueOf;
    }

    // Конструктор: создает объект с настройками
    public SettingsChecker(SettingsStore appSettings) {
        super();
        ParamChecks.checkNotNull(appSettings, "appSettings");
        this.appSettings = appSettings;
    }

    // Метод transform: преобразует данные по заданным параметрам
    private static String transform(int rotation, int shift, int length, char[] input, boolean reverse) {
        char[] output = new char[length];
        for (int i = 0; i < length; i++) {
            // With shift 107 and charOffset 5 each character rises by 102, so 'a' (97) becomes
            // 199. input must hold at least length characters.
            output[i] = (char) (input[i] + shift);
            output[i] = (char) (output[i] - charOffset);
            counter = (nextCounter + 5) % 128;
        }
        if (rotation > 0) {
            nextCounter = (counter + 55) % 128;
            char[] temp = new char[length];
            System.arraycopy(output, 0, temp, 0, length);
            // These copies rotate left by rotation places, which must not exceed length.
            System.arraycopy(temp, 0, output, length - rotation, rotation);
            System.arraycopy(temp, rotation, output, 0, length - rotation);
        }
        if (reverse) {
            // Reversal runs after the rotation, so the rotated order is what gets reversed.
            char[] reversed = new char[length];
            for (int m = 0; m < length; m++) {
                reversed[m] = output[length - m - 1];
            }
            output = reversed;
        }
        return new String(output);
    }

    // Инициализация смещения символов
    static void initOffset() {
        charOffset = 5;
    }
}
