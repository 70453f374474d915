/*
 * Reads one boolean setting from a SettingsStore when invoked with a kotlin Unit argument and
 * wraps it as a Boolean object. The constructor keeps the injected store, invoke reads it on each
 * call, and read passes its parameters to the inherited run. A private static character transform
 * uses static fields that the class initializer sets once. The static counters are shared by all
 * instances and are rewritten on every call without any locking.
 */
package app.core;

import android.os.SystemClock;
import android.widget.ExpandableListView;
import kotlin.Unit;

// Возвращает флаг из настроек приложения
public final class ContextChecker extends BaseHandler {

    // Настройки приложения
    private final SettingsStore appSettings;
    /**
     * These three values are assigned only in initFields, which the static block runs before any
     * transform call can read them.
     */
    private static long salt;
    private static char mask;
    private static int offset;
    // Счётчики управления потоком
    private static int counter = 1;
    /**
     * counter and nextCounter are each derived from the other modulo 128, so both stay within 0 to
     * 127 after their first update.
     */
    private static int nextCounter;

    // Инициализация полей при первой загрузке класса
    static {
        // initFields has to run first; until it does, mask keeps the default 0.
        initFields();
        int step = counter + 3;
        nextCounter = step % 128;
        if (step % 2 != 0) {
            try {
                ((ContextChecker) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Процесс проверки настроек
    @Override
    public final Object invoke(Object obj) {
        nextCounter = (counter + 11) % 128;
        // The cast makes any argument other than a Unit fail with ClassCastException. A null
        // passes the cast and is handed to ParamChecks under the name parameters.
        ParamChecks.checkNotNull((Unit) obj, "parameters");
        boolean result = appSettings.isContextEnabled();
        long uptime = SystemClock.elapsedRealtimeNanos();
        transform(-949706802 - Long.signum(uptime), new char[]{},
                (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                new char[]{}, new char[]{}).intern();
        Boolean processResult = result;
        int step = nextCounter + 37;
        counter = step % 128;
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return processResult;
            } catch (Throwable e) {
                throw e;
            }
        }
        return processResult;
    }

    // Конструктор ContextChecker
    /** The check's result as an AsyncResult, under the name the unlocked dialog handler calls. */
    public final AsyncResult read(Object parameters) {
        // read has no logic of its own; the AsyncResult comes from the inherited run.
        return run(parameters);
    }

    public ContextChecker(SettingsStore settings) {
        super();
        // The store is checked under the label appSettings before it is kept. It is the only
        // instance state and, being final, is never reassigned.
        ParamChecks.checkNotNull(settings, "appSettings");
        this.appSettings = settings;
    }

    // Преобразование данных с помощью сложной логики
    private static String transform(int keyShift, char[] key1, char firstKey, char[] data, char[] key2) {
        nextCounter = (counter + 75) % 128;
        // Both keys are cloned, so CipherBlock.updateKeys can change the working keys at each
        // index without altering the caller's arrays.
        char[] tempKey1 = key1.clone();
        char[] tempKey2 = key2.clone();
        tempKey1[0] = (char) (firstKey ^ tempKey1[0]);
        tempKey2[2] += (char) keyShift;
        char[] resultChars = new char[data.length];
        int index = 0;

        // Each pass updates the working keys for the current index before it produces that output
        // character. An empty data array skips the loop and yields an empty string.
        while (index < data.length) {
            int step = nextCounter + 21;
            counter = step % 128;
            if (step % 2 == 0) {
                CipherBlock.updateKeys(tempKey1, tempKey2, index);
                resultChars[index] = (char) (int) (((data[index] ^ tempKey1[index / 5 >>> 5]) + salt - offset) & mask);
                index += 117;
                continue;
            }

            CipherBlock.updateKeys(tempKey1, tempKey2, index);
            resultChars[index] = (char) (int) (data[index] ^ tempKey1[(index + 3) % 4] ^ salt ^ offset ^ mask);
            index++;
        }

        String resultString = new String(resultChars);
        nextCounter = (counter + 1) % 128;
        return resultString;
    }

    // Методы инициализации полей обфускации
    static void initFields() {
        mask = 45373;
        salt = 0;
        offset = 0;
    }

}
