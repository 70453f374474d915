package app.core;

import com.google.android.gms.tasks.Continuation;

import com.google.android.gms.tasks.Task;

import android.widget.ExpandableListView;
import kotlin.Unit;

// Обработчик: проверяет параметры и возвращает данные из хранилища конфиденциальности
public final class StringDecoder extends BaseHandler {

    // Данные для декодирования строк
    private static int[] table; // Таблица дешифрования
    private final PrivacyStore privacyStore; // Хранилище политики конфиденциальности
    // Счётчики управления потоком
    private static int counter = 1;
    private static int nextCounter;

    static {
        initTable();
        int step = counter + 99;
        nextCounter = step % 128;
        // При нечётном значении счётчика ветка намеренно завершается ошибкой
        if (step % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    // Проверяет параметры, декодирует строку и возвращает данные из хранилища
    @Override
    public final Object invoke(Object obj) {
        int step = nextCounter + 21;
        counter = step % 128;
        String decoded;
        if (step % 2 != 0) {
            ParamChecks.checkNotNull((Unit) obj, "parameters");
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decoded = decode(30 - Long.signum(packedPosition), new int[]{});
        } else {
            ParamChecks.checkNotNull((Unit) obj, "parameters");
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            decoded = decode(51 >>> Long.signum(packedPosition), new int[]{});
        }
        decoded.intern();
        return privacyStore.getStatus();
    }

    // Конструктор декодера строк
    /** Reads the protection log's end time in the background into liveData. */
    public final void start(Object parameters, androidx.lifecycle.MutableLiveData liveData) {
        execute(parameters, liveData);
    }

    public StringDecoder(PrivacyStore privacy) {
        super();
        ParamChecks.checkNotNull(privacy, "privacy");
        this.privacyStore = privacy;
    }

    // Расшифровка строк
    private static String decode(int length, int[] indices) {
        if (table.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = counter + 121;
        nextCounter = step % 128;
        char[] block;
        char[] encryptedChars;
        int[] tableCopy;
        int start;
        if (step % 2 == 0) {
            block = new char[4];
            encryptedChars = new char[indices.length << 1];
            tableCopy = table.clone();
            start = 0;
        } else {
            block = new char[3];
            encryptedChars = new char[indices.length / 0];
            tableCopy = table.clone();
            start = 1;
        }
        for (int i = start; i < indices.length; i += 2) {
            counter = (nextCounter + 109) % 128;
            block[0] = (char) (indices[i] >> 16);
            block[1] = (char) indices[i];
            block[2] = (char) (indices[i + 1] >> 16);
            block[3] = (char) indices[i + 1];
            BlockCipher.process(block, tableCopy, false);
            int startIndex = i << 1;
            encryptedChars[startIndex] = block[0];
            encryptedChars[startIndex + 1] = block[1];
            encryptedChars[startIndex + 2] = block[2];
            encryptedChars[startIndex + 3] = block[3];
        }
        return new String(encryptedChars, 0, length);
    }

    // Инициализация таблицы дешифрования
    static void initTable() {
        table = new int[]{};
    }
}
