/*
 * Turns a finder's status into a LiveData result holding whether location is enabled. The
 * constructor stores the finder and builds one observer, which reads locationEnabled from each
 * FinderStatus and sets a SuccessResult on resultData through getResultData. execute passes the
 * finder's getStatus() and that observer to resultData.write, so later status changes reach the
 * result. The observer must exist before execute runs. Most methods also step shared static
 * counters that keep values below 128 and do not change any result.
 */
package app.core;

import android.media.AudioTrack;
import android.text.TextUtils;

import com.telteno.ucf.interfaces.finder.FinderStatus;

import java.util.Set;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class FinderStatusPresenter extends ObservableTask {
    /** Whether the finder is enabled; the same LiveData as result. */
    final LiveDataHolder resultData = this.result;

    // Key used by the string decoder.
    private static long xorKey;
    // Opaque predicate counters.
    private static int opaqueCounter;
    private static int opaqueState;

    /**
     * Read only in execute through getStatus().
     */
    private final DeviceFinder finder;
    /**
     * Built once in the constructor and handed to resultData.write on every execute call.
     */
    private final Observer<FinderStatus> statusObserver;

    static {
        opaqueState = 1;
        try {
            // Runs in the static initializer so xorKey is set before any decode call.
            initKey();
        } catch (Exception e) {
            throw e;
        }
        try {
            // Example: opaqueCounter starts at 0, so next is 39 and opaqueState becomes 39; the
            // remainder mod 128 keeps it in 0..127.
            int next = opaqueCounter + 39;
            opaqueState = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    public FinderStatusPresenter(DeviceFinder finder) {
        super();
        eex.IconCompatParcelizer(finder, "finder");
        this.finder = finder;
        // Captured so the observer can reach resultData through the static getResultData.
        FinderStatusPresenter presenter = this;
        this.statusObserver = new Observer() {
            private static char keyChar = '\u85eb';
            // These statics belong to the anonymous class and hide the outer class's counters of
            // the same names, so updates here never touch them.
            private static int opaqueState = 1;
            private static int keyInt;
            private static long keyLong;
            private static int opaqueCounter;

            @Override
            public final void onChanged(Object o1) {
                // Only the locationEnabled flag of the status is used.
                boolean enabled = ((FinderStatus) o1).locationEnabled;
                int offset = -1 - TextUtils.indexOf("", '0');
                char[] key = {};
                float minVolume = AudioTrack.getMinVolume();
                decode(offset, key, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        new char[]{}, new char[]{}).intern();
                // Each status change replaces the value with a fresh SuccessResult; LiveData's
                // setValue must be called on the main thread.
                getResultData(presenter).setValue(
                        new AsyncResult.SuccessResult<>(enabled));
                int next = opaqueState + 89;
                opaqueCounter = next % 128;
                int parity = next % 2;
            }

            // Decodes an obfuscated string.
            private static String decode(int offset, char[] key, char mask, char[] encoded, char[] state) {
                try {
                    int next = opaqueCounter + 49;
                    opaqueState = next % 128;
                    int parity = next % 2;
                } catch (Exception e) {
                    throw e;
                }
                if (key.length == 0) {
                    return ""; // the hidden string is empty in this source
                }
                // Clones keep the caller's arrays unchanged while the key stream advances.
                char[] keyCopy = key.clone();
                char[] stateCopy = state.clone();
                int index = 0;
                // A non-empty key needs at least four chars and state at least three, since
                // indices 3 and 2 are read.
                keyCopy[0] = (char) (mask ^ keyCopy[0]);
                stateCopy[2] += (char) offset;
                int length = encoded.length;
                char[] decoded = new char[length];
                int next = opaqueState + 105;
                opaqueCounter = next % 128;
                int parity = next % 2;
                while (true) {
                    if ((index < length ? 86 : 97) != 86) {
                        return new String(decoded);
                    }
                    int step = opaqueCounter + 43;
                    opaqueState = step % 128;
                    int stepParity = step % 2;
                    try {
                        // Advances the key stream once per output char, before that char is
                        // produced.
                        KeyStream.advance(keyCopy, stateCopy, index);
                        // Example: index 0 mixes with keyCopy[3] and index 1 with keyCopy[0], so
                        // the four key chars cycle; the cast keeps only the low 16 bits.
                        decoded[index] = (char) (encoded[index] ^ keyCopy[(index + 3) % 4] ^ keyLong ^ keyInt
                                ^ keyChar);
                        index++;
                    } catch (Exception e) {
                        throw e;
                    }
                }
            }
        };
    }

    /**
     * The argument must be a Unit; any other type fails at the cast.
     */
    @Override
    public final void execute(Object parameters) {
        int next = opaqueCounter + 27;
        opaqueState = next % 128;
        int parity = next % 2;
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        // The observer receives later values from the finder's status source and writes them into
        // resultData.
        resultData.write(this.finder.getStatus(), statusObserver);
        int after = opaqueCounter + 1;
        opaqueState = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static accessor the observer uses to reach resultData; the counter steps around it do not
     * affect the returned object.
     */
    public static final MediatorLiveData getResultData(FinderStatusPresenter presenter) {
        int next = opaqueState + 11;
        opaqueCounter = next % 128;
        int parity = next % 2;
        MediatorLiveData<AsyncResult<Boolean>> data = presenter.resultData;
        int after = opaqueState + 101;
        opaqueCounter = after % 128;
        int afterParity = after % 2;
        return data;
    }

    // Decodes an obfuscated string.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = opaqueCounter + 119;
        opaqueState = next % 128;
        int branch = next % 2 == 0 ? 91 : 82;
        int index = 0;
        char key;
        char[] decoded;
        // For an odd count, encoded[0] is the key, the output is one char shorter, and reading
        // starts at index 1. Example: five input chars fill output slots 0..3.
        if (branch != 91) {
            key = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        } else {
            key = encoded[1];
            decoded = new char[encoded.length + 1];
        }
        while (true) {
            if ((index < encoded.length ? 69 : 37) != 69) {
                String str = new String(decoded);
                int after = opaqueCounter + 101;
                opaqueState = after % 128;
                if (after % 2 == 0) {
                    try {
                        ((FinderStatusPresenter) null).superHashCode();
                        return str;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return str;
            }
            // Example: index 2 writes decoded[1] from encoded[2] XOR 2*key XOR xorKey, truncated
            // to a char.
            decoded[index - 1] = (char) (encoded[index] ^ index * key ^ xorKey);
            index++;
        }
    }

    /**
     * Called only from the static initializer.
     */
    static void initKey() {
        xorKey = 9135180753369864382L;
    }

    /**
     * Returns the hash from ObservableTask's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
