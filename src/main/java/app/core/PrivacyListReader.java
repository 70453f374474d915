/*
 * Returns the item list held by a PrivacyStore when invoked with a kotlin Unit argument. The
 * constructor keeps the store. invoke checks the argument, runs the private decode with an empty
 * descriptor array and then fetches the list. decode builds a string from a slice of the static
 * keyChars table, which the class initializer sets up once. It applies an optional running
 * difference, a left rotation, a reversal and a subtraction, in that order. The static counters
 * are shared across instances.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import kotlin.Unit;

// Класс PrivacyListReader: возвращает список из хранилища конфиденциальности
public final class PrivacyListReader extends BaseHandler {

    // Поля класса
    private final PrivacyStore privacyStore; // Хранилище данных о конфиденциальности
    private static char[] keyChars;
    // Счётчики управления потоком
    private static int counter = 1;
    private static int nextCounter;

    // Статический блок
    static {
        initKeyChars();
        nextCounter = (counter + 117) % 128;
    }

    // Проверяет параметры и возвращает список из хранилища
    @Override
    public final Object invoke(Object obj) {
        nextCounter = (counter + 89) % 128;
        ParamChecks.checkNotNull((Unit) obj, "parameters");
        decode(new byte[]{}, new int[]{}, false).intern();
        List list = privacyStore.getItems();
        // With decode returning at once, counter keeps its odd start: each call sets it to counter
        // plus 184 modulo 128, which adds 56, so step stays odd.
        int step = nextCounter + 95;
        counter = step % 128;
        // При чётном значении счётчика ветка намеренно завершается ошибкой
        if (step % 2 == 0) {
            int trap = 77 / 0;
        }
        return list;
    }

    // Конструктор для инициализации хранилища
    public PrivacyListReader(PrivacyStore privacy) {
        super();
        ParamChecks.checkNotNull(privacy, "privacy");
        // The store is checked under the label privacy before it is kept as the only instance
        // state.
        this.privacyStore = privacy;
    }

    // Расшифровка текстовых данных
    private static String decode(byte[] keySequence, int[] additionalKeyData, boolean shouldReverse) {
        // An empty descriptor array ends the call before any index into it, so the call from
        // invoke does nothing else.
        if (additionalKeyData.length == 0) return ""; // the hidden string is empty in this source
        // The descriptor holds, in order, the start in keyChars, the output length, a value
        // subtracted from every character when positive, and the left rotation amount; it needs at
        // least four entries.
        int keyOffset = additionalKeyData[0];
        int dataLength = additionalKeyData[1];
        int keyLength = additionalKeyData[2];
        int rotationKey = additionalKeyData[3];
        char[] tempKeyCopy = keyChars;
        char[] charKeys = new char[dataLength];
        // Copying into a fresh array stops later steps from changing the shared keyChars table.
        // keyOffset plus dataLength must not exceed the table's length.
        System.arraycopy(tempKeyCopy, keyOffset, charKeys, 0, dataLength);
        if (keySequence != null) {
            char[] modifiedKeys = new char[dataLength];
            char lastKey = 0;
            for (int index = 0; index < dataLength; index++) {
                if (keySequence[index] == 1) {
                    nextCounter = (counter + 121) % 128;
                    // Each output is twice the input character, plus one where the key byte is 1,
                    // minus the previous output. For inputs 3 and 5 with bits 1 and 0, this gives
                    // 7 and then 10 - 7 = 3.
                    modifiedKeys[index] = (char) ((charKeys[index] << 1) + 1 - lastKey);
                } else {
                    modifiedKeys[index] = (char) ((charKeys[index] << 1) - lastKey);
                }
                lastKey = modifiedKeys[index];
                counter = (nextCounter + 81) % 128;
            }
            charKeys = modifiedKeys;
        }
        if (rotationKey > 0) {
            char[] modifiedKeys = new char[dataLength];
            System.arraycopy(charKeys, 0, modifiedKeys, 0, dataLength);
            // These two copies rotate left by rotationKey: with dataLength 5 and rotationKey 2,
            // abcde becomes cdeab. rotationKey must not exceed dataLength.
            System.arraycopy(modifiedKeys, 0, charKeys, dataLength - rotationKey, rotationKey);
            System.arraycopy(modifiedKeys, rotationKey, charKeys, 0, dataLength - rotationKey);
        }
        if (shouldReverse) {
            char[] reversedKeys = new char[dataLength];
            for (int index = 0; index < dataLength; index++) {
                reversedKeys[index] = charKeys[dataLength - index - 1];
            }
            charKeys = reversedKeys;
        }
        if (keyLength > 0) {
            counter = (nextCounter + 105) % 128;
            for (int index = 0; index < dataLength; index++) {
                // The difference is cast back to char, so a character smaller than the subtracted
                // value wraps around within 16 bits.
                charKeys[index] = (char) (charKeys[index] - additionalKeyData[2]);
            }
        }
        return new String(charKeys);
    }

    // Инициализация ключевых символов
    static void initKeyChars() {
        keyChars = new char[]{};
    }
}
