/*
 * Exposes the enabled state of an AppControl as AsyncResult values. execute connects the control's
 * enabled-state source to the inherited result LiveData through a single observer. That observer
 * wraps each Boolean it receives in a SuccessResult and sets it on result. The observer is built
 * once in the constructor and reused by every execute call. The static counters are shared by all
 * instances, and the modulo steps keep them between 0 and 127.
 */
package app.core;

import android.text.TextUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class AppControlViewModel2 extends ObservableTask {
    // Key for the obfuscated string decoder
    private static int[] cipherKey;
    // Control-flow obfuscation counters
    private static int flowState;
    private static int flowCounter = 1;
    private final AppControl appControl;
    /**
     * Created once per instance, so each execute call hands result.write the same observer object.
     */
    private final Observer<Boolean> observer;

    static {
        initCipherKey();
        int i = flowState + 55;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void execute(Object parameters) {
        int i = flowState + 93;
        flowCounter = i % 128;
        // Throws on a null argument, and the cast rejects anything that is not Unit.
        Intrinsics.checkNotNullParameter((Unit) parameters, "parameters");
        decode(32 - TextUtils.getCapsMode("", 0, 0), new int[]{}).intern();
        // Passes the control's current enabled-state source and the shared observer to
        // result.write; values then reach result through onChanged.
        result.write(this.appControl.enabledState(), this.observer);
        int i2 = flowState + 71;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((AppControlViewModel2) null).superHashCode();
        }
    }

    public AppControlViewModel2(AppControl appControl) {
        Intrinsics.checkNotNullParameter(appControl, "appControl");
        this.appControl = appControl;
        this.observer = (Observer) new Observer() {
            private static int flowCounter = 1;
            private static long charKey = 412215345129859097L;
            private static int flowState;

            @Override
            public final void onChanged(Object obj) {
                Boolean enabled = (Boolean) obj;
                decode(new char[]{}).intern();
                // Wraps the Boolean as a success and sets it on the outer instance's result;
                // LiveData.setValue must be called on the main thread.
                AppControlViewModel2.getResult(AppControlViewModel2.this).setValue(new AsyncResult.SuccessResult<>(enabled));
                int i = flowCounter + 39;
                flowState = i % 128;
                if (i % 2 != 0) {
                    int i1 = 31 / 0;
                }
            }

            // Decodes an obfuscated string; the first four chars are the key block
            private static String decode(char[] encoded) {
                char[] chars = CharDecoder.decode(charKey, encoded);
                int i1 = flowState + 115;
                flowCounter = i1 % 128;
                // From index 4 on, each char is XORed with one of the first four chars (index % 4)
                // and with (index - 4) times charKey, keeping the low 16 bits; for example, index
                // 6 mixes with chars[2] and position 2.
                for (int index = 4; index < chars.length; index++) {
                    long mixed = chars[index] ^ chars[index % 4];
                    long position = index - 4;
                    chars[index] = (char) (int) (mixed ^ position * charKey);
                }
                // Drops the four leading key chars, so an input that decodes to n chars yields a
                // string of n - 4.
                String str = new String(chars, 4, chars.length - 4);
                int i6 = flowState + 87;
                flowCounter = i6 % 128;
                return str;
            }
        };
    }

    /**
     * Static accessor that lets the anonymous observer read the inherited result field of the
     * given instance; the instance must not be null.
     */
    public static final MediatorLiveData getResult(AppControlViewModel2 appControlViewModel2) {
        int i1 = flowCounter + 123;
        flowState = i1 % 128;
        MediatorLiveData<AsyncResult<Boolean>> result = appControlViewModel2.result;
        int i4 = flowCounter + 95;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 37 / 0;
        }
        return result;
    }

    // Decodes an obfuscated string stored as packed 16-bit pairs
    private static String decode(int length, int[] data) {
        if (data != null && data.length == 0) return ""; // the hidden string is empty in this source
        char[] block = new char[4];
        // Each int holds two 16-bit chars, so the buffer is twice the int count.
        char[] chars = new char[data.length << 1];
        // Works on a copy, so whatever process does to its key argument leaves cipherKey unchanged
        // between calls.
        int[] key = (int[]) cipherKey.clone();
        int i1 = flowCounter + 69;
        flowState = i1 % 128;
        // Reads ints in pairs, so data must have an even length; the pair at i3 and i3 + 1 fills
        // chars 2*i3 to 2*i3 + 3, for example i3 = 2 fills chars 4 to 7.
        for (int i3 = 0; i3 < data.length; i3 += 2) {
            // For each of the two ints, the high half comes first, then the low half.
            block[0] = (char) (data[i3] >> 16);
            block[1] = (char) data[i3];
            block[2] = (char) (data[i3 + 1] >> 16);
            block[3] = (char) data[i3 + 1];
            BlockCipher.process(block, key, false);
            int i5 = i3 << 1;
            chars[i5] = block[0];
            chars[i5 + 1] = block[1];
            chars[i5 + 2] = block[2];
            chars[i5 + 3] = block[3];
            int i6 = flowCounter + 55;
            flowState = i6 % 128;
        }
        // Keeps only the first length chars, cutting off any padding from the last four-char
        // block; length must not exceed twice data.length.
        return new String(chars, 0, length);
    }

    /**
     * Fills the key that decode clones; the static initializer calls this before any decode.
     */
    static void initCipherKey() {
        cipherKey = new int[]{};
    }

    /**
     * Mutable holder of two strings, a long, an entry list and two ints; the private constructor
     * leaves them at null and zero.
     */
    public static final class EntryHolder {
        String firstText;
        String secondText;
        long longValue;
        List<EntryGroup.Entry> entries;
        int firstNumber;
        int secondNumber;

        private EntryHolder() {
        }

        EntryHolder(String firstText, String secondText, long longValue, List<EntryGroup.Entry> entries, int firstNumber, int secondNumber) {
            this.firstText = firstText;
            this.secondText = secondText;
            this.longValue = longValue;
            this.entries = entries;
            this.firstNumber = firstNumber;
            this.secondNumber = secondNumber;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
