/*
 * Looks up an entry in a PrivacyStore using the String passed to invoke and returns whatever the
 * store gives back. Both branches of invoke do the same work: cast the argument, check it, run the
 * private decode on an empty array and call lookup. decode takes the output of Decoder.decode
 * under the static seedLong, which the class initializer sets. It treats the first four characters
 * of that output as a repeating key and returns only the characters after them.
 */
package app.core;

import java.io.File;
import java.io.FileFilter;

// Ищет запись в хранилище конфиденциальности по строковому параметру
public final class PrivacySiteLookup extends BaseHandler {

    // Поля
    private final PrivacyStore privacyStore; // Хранилище данных о конфиденциальности
    private static long seedLong;
    private static int counter = 1;
    private static int nextCounter;

    // Статический блок инициализации
    static {
        initSeed();
        nextCounter = (counter + 29) % 128;
        if (nextCounter % 2 != 0) {
            try {
                ((PrivacySiteLookup) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Поиск записи по параметру
    @Override
    public final Object invoke(Object parameters) {
        Object result;
        int step = nextCounter + 79;
        counter = step % 128;
        if (step % 2 != 0) {
            // A non-String argument fails this cast with ClassCastException before the null check
            // runs.
            String input = (String) parameters;
            ParamChecks.checkNotNull((Object) input, "parameters");
            decode(new char[]{}).intern();
            result = privacyStore.lookup(input);
        } else {
            String input = (String) parameters;
            ParamChecks.checkNotNull((Object) input, "parameters");
            decode(new char[]{}).intern();
            result = privacyStore.lookup(input);
            try {
                int trap = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = nextCounter + 81;
        counter = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Конструктор
    public PrivacySiteLookup(PrivacyStore privacyStore) {
        super();
        // The store is checked under the label privacy and then kept as the only instance state.
        ParamChecks.checkNotNull(privacyStore, "privacy");
        this.privacyStore = privacyStore;
    }

    // Расшифровка данных
    private static String decode(char[] encryptedData) {
        char[] decodedData = Decoder.decode(seedLong, encryptedData);
        nextCounter = (counter + 81) % 128;

        // Because the loop starts at 4, positions 0 to 3 are only read, never rewritten, so every
        // later character is combined with an unchanged key character. For i = 6 the key is
        // decodedData[2] and the extra term is 2 * seedLong.
        int i = 4;
        while (i < decodedData.length) {
            // Because of seedLong, the XOR is computed as a long; it is then narrowed back to
            // char, which keeps only its low 16 bits.
            decodedData[i] = (char) (decodedData[i] ^ decodedData[i % 4] ^ (i - 4) * seedLong);
            i++;
            counter = (nextCounter + 121) % 128;
        }
        int endIndex = 4;
        int length = decodedData.length;
        // The four key characters are dropped from the result, so decodedData must have at least
        // four entries.
        String finalResult = new String(decodedData, endIndex, length - endIndex);
        counter = (nextCounter + 125) % 128;
        if (counter % 2 != 0) {
            return finalResult;
        }
        try {
            int result = 50 / 0;
        } catch (Throwable e) {
            throw e;
        }
        return finalResult;
    }

    // Инициализация seed значения
    static void initSeed() {
        seedLong = 5795663899605334890L;
    }
}
