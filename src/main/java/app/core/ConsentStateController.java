/*
 * Publishes the engine-enabled state as an asynchronous result. The constructor keeps the supplied
 * TimerSource and builds one Observer. execute then attaches that observer to
 * TimerSource.getEngineEnabled() through the inherited MediatorLiveData. Each Boolean that arrives
 * is wrapped in AsyncResult.SuccessResult and set on that mediator through the static getLiveData
 * accessor. Class loading runs initKeys, which fills the four key chars that decrypt reads.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class ConsentStateController extends ObservableTask {

    // Control-flow guard counters
    private static int guardIndex;
    private static int guardSeed;

    /**
     * Built once in the constructor, so every execute call hands the same instance to addSource.
     */
    private final Observer<Boolean> observer;
    /**
     * Supplies the engine-enabled LiveData that execute subscribes to; it is stored only after the
     * null check.
     */
    private final TimerSource timerSource;

    static {
        guardSeed = 1;
        // Runs on class load, before any decrypt call, so key1 to key4 are set when decrypt reads
        // them.
        initKeys();
        final int step = guardIndex + 77;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public ConsentStateController(final TimerSource contentBlocking) {
        super();

        Intrinsics.checkNotNullParameter(contentBlocking, "contentBlocking");
        timerSource = contentBlocking;
        // Captured so the anonymous observer can reach this instance's mediator through
        // getLiveData.
        final ConsentStateController controller = this;
        observer = new Observer() {
            private static int guardSeed = 1;
            private static int guardIndex;
            private static int[] keys = {};

            @Override
            public final void onChanged(final Object t) {

                final Boolean b = (Boolean) t;
                String result = decode(KeyEvent.normalizeMetaState(0) + 41, new int[]{});
                result.intern();
                // The Boolean is wrapped unchanged, so observers of the mediator see each
                // engine-state value as a success result; LiveData.setValue must run on the main
                // thread, where MediatorLiveData delivers source changes.
                app.core.ConsentStateController.getLiveData(controller).setValue(new AsyncResult.SuccessResult<>(b));

                final int step = guardSeed + 15;
                guardIndex = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                int length = ((Object[]) null).length;
                return;
            }

            // Splits each pair of ints into four chars, taking the high and low 16 bits of each
            // int. It deciphers them with a copy of keys and writes them to index 2k onward, then
            // returns the first n chars. For example, k=0 fills slots 0 to 3 and k=2 fills slots 4
            // to 7. An empty array returns before any buffer is made.
            private static String decode(final int n, final int[] data) {
                if (data.length == 0) {
                    return ""; // the hidden string is empty in this source
                }

                final char[] resultChar = new char[4];
                final char[] resultChars2 = new char[data.length << 1];
                // A copy is passed, so any change decipher makes to the key array stays within
                // this call.
                final int[] initialKeys = keys.clone();
                final int step = guardSeed + 9;
                guardIndex = step % 128;

                for (int k = 0; k < data.length; k += 2) {
                    final int loopStep = guardIndex + 75;
                    guardSeed = loopStep % 128;

                    resultChar[0] = (char) (data[k] >> 16);
                    resultChar[1] = (char) data[k];
                    resultChar[2] = (char) (data[k + 1] >> 16);
                    resultChar[3] = (char) data[k + 1];

                    ConsentKey.decipher(resultChar, initialKeys, false);

                    resultChars2[k << 1] = resultChar[0];
                    resultChars2[(k << 1) + 1] = resultChar[1];
                    resultChars2[(k << 1) + 2] = resultChar[2];
                    resultChars2[(k << 1) + 3] = resultChar[3];
                }

                return new String(resultChars2, 0, n);
            }
        };
        return;
    }

    @Override
    public final void execute(final Object o) {

        final int step = guardSeed + 83;
        guardIndex = step % 128;
        // A non-Unit argument fails here with ClassCastException, before any source is added.
        final Unit parameters = (Unit) o;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        decrypt(new char[]{}).intern();

        // MediatorLiveData ignores a repeat addSource with the same source and observer, so
        // calling execute again with the same engine-enabled LiveData adds nothing.
        liveData.addSource(timerSource.getEngineEnabled(), observer);
        final int endStep = guardSeed + 5;
        guardIndex = endStep % 128;
        return;
    }

    /**
     * Static accessor that lets the anonymous observer reach the inherited mediator.
     */
    public static final MediatorLiveData getLiveData(final ConsentStateController controller) {
        final int step = guardIndex + 21;
        guardSeed = step % 128;
        final MediatorLiveData<AsyncResult<Boolean>> liveData = controller.liveData;
        if (step % 2 == 0) {
            int quotient = 92 / 0;
        }
        final int endStep = guardIndex + 107;
        guardSeed = endStep % 128;
        return liveData;
    }

    /**
     * Deciphers the input two chars at a time with the four static keys. The first output char is
     * a length, and the string is taken from index 1. For example, six input chars give three
     * pairs, and if output char 0 is 4, chars 1 to 4 are returned. The input must have an even
     * length, because each step reads chars[i + 1].
     */
    private static String decrypt(final char[] chars) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }

        final char[] convertedChars;
        int i;
        boolean processed;
        char[] chars2;

        convertedChars = new char[chars.length];
        chars2 = new char[2];

        final int step = guardIndex + 77;
        guardSeed = step % 128;

        i = 0;

        processed = i < chars.length;
        while (processed) {
            final int loopStep = guardSeed + 117;
            guardIndex = loopStep % 128;

            chars2[0] = chars[i];
            chars2[1] = chars[i + 1];
            BlockCipher.decipher(chars2, key1, key2, key3, key4);

            convertedChars[i + 0] = chars2[0];
            convertedChars[1 + i] = chars2[1];
            i += 2;

            processed = i < chars.length;
        }

        return new String(convertedChars, 1, convertedChars[0]);
    }

    /**
     * Sets the four key chars that decrypt passes to BlockCipher; it is called from the static
     * initializer.
     */
    static void initKeys() {
        ConsentStateController.key1 = /* 57023 */'\udebf';
        ConsentStateController.key2 = /* 52403 */'\uccb3';
        ConsentStateController.key3 = /* 63592 */'\uf868';
        ConsentStateController.key4 = /* 57376 */'\ue020';
    }

    private static char key1;

    private static char key2;

    private static char key3;

    private static char key4;
}
