/*
 * Mirrors the consent state held by a ProvisioningViewModel into the result MediatorLiveData
 * inherited from ObservableTask. start adds privacy.consentState() as a source of result, paired
 * with a ConsentValueObserver bound to this instance, and stop removes that source again.
 * getConsent lets code outside the class reach result. The static counter, state and shift fields
 * are shared by all instances, and shift is set once by the static block for decode.
 */
package app.core;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ConsentObserverViewModel extends ObservableTask {

    private static int state;
    private static int shift;
    private static int counter;

	 private final ProvisioningViewModel privacy;

    static {
        // counter is set before initialize and the update below, and state is still its default 0,
        // so i is 19 and counter becomes 19.
        counter = 1;
        initialize();
        int i = state + 19;
        counter = i % 128;
    }

    public @Override final void start(Object obj) {
        Unit parameters = (Unit) obj;
        // parameters and its name go to eex.IconCompatParcelizer before use, the same call the
        // constructor makes for privacy.
        eex.IconCompatParcelizer(parameters, "parameters");
        // makeMeasureSpec(0, 0) is 0, so rotation is 29; complexToFloat(0) is 0.0, so delta is
        // 226; length is 41 for any jump tap timeout below 65536 ms. The char array is empty, so
        // decode returns at its first check and the interned result is discarded.
        int rotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 29;
        float complexToFloat = TypedValue.complexToFloat(0);
        decode(rotation,
                226 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                41 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                new char[]{}, false).intern();
        // result.write is inherited; it receives the provider's consent LiveData and the observer
        // that handles its changes.
        this.result.write(this.privacy.consentState(), new ConsentValueObserver(this));
        int i = state + 11;
        counter = i % 128;
    }

    public @Override final void stop() {
        int i = counter + 35;
        state = i % 128;
        MediatorLiveData<AsyncResult<Boolean>> consent = this.result;
        // consentState() is called again rather than cached, so stop relies on it returning the
        // same LiveData instance that start registered.
        LiveData data = this.privacy.consentState();
        LiveData source = data;
        // With no source there is nothing to remove. MediatorLiveData.removeSource ignores a
        // source it does not hold, so stop before start has no effect on result.
        if (source != null) {
            int next = counter + 121;
            state = next % 128;
            if (next % 2 != 0) {
                consent.removeSource(source);
                int length = ((Object[]) null).length;
            } else {
                consent.removeSource(source);
            }
        }
        int next = counter + 23;
        state = next % 128;
    }

    /**
     * privacy is checked before it is stored and is the only instance field; it stays fixed for
     * the object's life.
     */
    public ConsentObserverViewModel(ProvisioningViewModel privacy) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
    }

    /**
     * Static accessor for result, taking the instance as an argument; the parity of state + 71
     * decides the branch taken.
     */
    public static final MediatorLiveData getConsent(ConsentObserverViewModel viewModel) {
        int i = state + 71;
        counter = i % 128;
        boolean even = i % 2 == 0;
        MediatorLiveData<AsyncResult<Boolean>> consent = viewModel.result;
        if (even) {
            ((ConsentObserverViewModel) null).superHashCode();
        }
        int next = counter + 93;
        state = next % 128;
        return consent;
    }

    // Decodes an obfuscated string constant: shifts, rotates and optionally reverses the characters.
    private static String decode(int rotation, int delta, int length, char[] data, boolean reverse) {
        // Empty data returns before any shared counter changes. Otherwise data must hold at least
        // length chars.
        if (data.length == 0) {
            return "";
        }
        char[] chars = new char[length];
        int index = 0;
        int i = 0;
        while (i < length) {
            int next = counter + 107;
            state = next % 128;
            // Each char becomes data[i] + delta - shift, wrapping to 16 bits; with delta 226 and
            // shift 123 a data value of 10 gives 113.
            chars[i] = (char) (data[i] + delta);
            chars[i] -= shift;
            i++;
            next = state + 103;
            counter = next % 128;
        }
        // Rotates left by rotation places, so rotation must not exceed length or split goes
        // negative and arraycopy throws. With length 5 and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            int next = counter + 43;
            state = next % 128;
            char[] reversed;
            if (next % 2 != 0) {
                reversed = new char[length];
                index = 1;
            } else {
                reversed = new char[length];
            }
            // Writes chars in mirrored order into the new array, starting from index.
            for (; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }

    static void initialize() {
        // The only value decode subtracts from every char.
        shift = 123;
    }

    /**
     * Mutable holder; the public constructor fixes height at 4, and the private one leaves both
     * fields 0.
     */
    public static final class Dimensions {
        public int height;
        public int width;

        public Dimensions(int width) {
            this.width = width;
            this.height = 4;
        }

        private Dimensions() {
            super();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
