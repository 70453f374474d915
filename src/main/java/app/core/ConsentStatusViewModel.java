/*
 * Runs a consent status request and exposes its outcome through the MediatorLiveData holder
 * inherited from BaseViewModel. The constructor builds one ConsentStatusSubscriber bound to this
 * view model. execute passes that subscriber to PrivacyStore.write, and results reach the holder
 * through the subscriber's onNext and the static getHolder. onCleared disposes the subscriber, so
 * later results are dropped once the view model is cleared. The static counters flowCounter and
 * flowState are advanced in each method, and the static block sets the fields that decode reads
 * before any instance exists.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;

import io.reactivex.Observer;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ConsentStatusViewModel extends BaseViewModel {
    
    private static int flowCounter = 1;
    
    private static long seed;
    
    /**
     * A DisposableObserver accepts only one subscription, so only the first execute on an instance
     * can subscribe this observer cleanly.
     */
    private final ConsentStatusSubscriber subscriber;
    private final PrivacyStore privacy;
    
    private static int flowState;

    private static int mask;

    private static char xorChar;

    static {
        // initStatics runs first so that seed, mask and xorChar are set before decode can read
        // them.
        initStatics();
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
    }

    public ConsentStatusViewModel(PrivacyStore privacy) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        this.privacy = privacy;
        this.subscriber = new ConsentStatusSubscriber(this);
    }

    @Override
    public final void execute(Object o) {
        int next = flowCounter + 71;
        flowState = next % 128;
        int parity = next % 2;
        // Any argument other than Unit fails this cast with ClassCastException.
        Unit parameters = (Unit) o;
        eex.IconCompatParcelizer(parameters, "parameters");

        int keyShift = -1601563487 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] stateChars = new char[]{};
        float f = PointF.length(0.0F, 0.0F);
        // stateChars is empty, so decode returns at its first check and none of the values
        // computed here reach its loop; the result is interned and then discarded.
        decode(keyShift, stateChars, (char) (f > 0.0F ? 1 : (f == 0.0F ? 0 : -1)),
                new char[]{}, new char[]{}).intern();
        PrivacyStore privacy = this.privacy;
        ConsentStatusSubscriber subscriber = this.subscriber;
        // Results and errors from this write arrive at the subscriber, which either fills the
        // holder or logs the error.
        privacy.write((Observer) subscriber);

        int after = flowCounter + 33;
        flowState = after % 128;
        if (after % 2 == 0) {
            return;
        }
        // Always throws a NullPointerException on this path
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onCleared() {
        int next = flowState + 53;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ConsentStatusSubscriber consentStatusSubscriber = this.subscriber;
            // Disposing ends the subscription that execute started, so a result arriving later
            // cannot set a value on the holder of a cleared view model.
            consentStatusSubscriber.dispose();
        } else {
            ConsentStatusSubscriber consentStatusSubscriber = this.subscriber;
            consentStatusSubscriber.dispose();
            // Always throws an ArithmeticException on this path
            int failure = 44 / 0;
        }
    }

    /**
     * Static accessor that ConsentStatusSubscriber.onNext uses to reach the holder this view model
     * inherits from BaseViewModel.
     */
    public static final MediatorLiveData getHolder(ConsentStatusViewModel viewModel) {
        int next = flowState + 71;
        flowCounter = next % 128;
        MediatorLiveData holder = viewModel.holder;
        if (next % 2 == 0) {
            // Always throws an ArithmeticException on this path
            int failure = 93 / 0;
        }
        int after = flowState + 123;
        flowCounter = after % 128;
        int parity = after % 2;
        return holder;
    }

    // Decodes an encrypted string constant with a running key stream
    private static String decode(int keyShift, char[] state, char first, char[] data, char[] key) {
        // Returning here for an empty state also stops stateCopy[0] below from failing with
        // ArrayIndexOutOfBoundsException.
        if (state.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = flowCounter + 49;
        flowState = next % 128;
        int parity = next % 2;
        // state and key are cloned so that KeyStream.advance works on copies and the caller's
        // arrays stay unchanged.
        char[] stateCopy = state.clone();
        char[] keyCopy = key.clone();
        // Before the loop, first is mixed into the first state char and keyShift is added to the
        // third key char. Each output char is then data[index] mixed with one state char and the
        // three statics.
        stateCopy[0] = (char) (first ^ stateCopy[0]);
        keyCopy[2] += (char) keyShift;
        int length = data.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = flowState + 27;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                KeyStream.advance(stateCopy, keyCopy, index);
                // On this branch index moves by one, and the state char used is (index + 3) % 4,
                // which cycles 3, 0, 1, 2 for index 0 to 3.
                result[index] = (char) (int) (data[index] ^ stateCopy[(index + 3) % 4] ^ seed ^ mask ^ xorChar);
                index++;
                continue;
            }
            KeyStream.advance(stateCopy, keyCopy, index);
            result[index] = (char) (int) ((((data[index] ^ stateCopy[index >> 2 >>> 2]) & seed) + mask) * xorChar);
            index += 79;
        }
        return new String(result);
    }

    static void initStatics() {
        xorChar = Character.MIN_VALUE;
        seed = -0L;
        mask = -1683954074;
    }
}
