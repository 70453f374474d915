/*
 * RxJava Observer for AsyncResult items: onNext passes each item, with a CleanupAction for this
 * adapter and the shared ExceptionLogger and ResultUnitSupplier, to R.if_.IconCompatParcelizer.
 * onComplete, onSubscribe and onError pass their argument along and intern a decoded string. Every
 * callback steps the static counters, and their parity chooses its path. decode turns char pairs
 * through StringCipher.transform with four static key chars, then reads the text length from the
 * first decoded char.
 */
package app.core;

import androidx.appcompat.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.core.eex;

// Observer that hands each result to its success, error and completion handlers.
public final class SubscriberAdapter implements Observer {
    /**
     * Package-visible, so classes in app.core that hold this adapter can read the controller.
     */
    final AppStartupController controller;

    SubscriberAdapter(AppStartupController owner) {
        this.controller = owner;
    }

    @Override
    public final void onNext(Object item) {
        AsyncResult result = (AsyncResult) item;
        eex.IconCompatParcelizer(result, "");
        decode(new char[0]).intern();
        R.if_.IconCompatParcelizer(
                result,
                new CleanupAction(this),
                ExceptionLogger.INSTANCE,
                ResultUnitSupplier.INSTANCE
        );
        int step = counterA + 101;
        counterB = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // Odd counter values end in an ArithmeticException.
        int trap = 49 / 0;
    }

    @Override
    public final void onComplete() {
        int step = counterA + 59;
        counterB = step % 128;
        if (step % 2 == 0) {
            decode(new char[0]).intern();
        } else {
            decode(new char[0]).intern();
            int trap = 31 / 0;
        }
        int next = counterB + 51;
        counterA = next % 128;
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        int step = counterA + 27;
        counterB = step % 128;
        if (step % 2 == 0) {
            eex.IconCompatParcelizer(subscription, "");
            decode(new char[0]).intern();
        } else {
            eex.IconCompatParcelizer(subscription, "");
            decode(new char[0]).intern();
            int trap = 69 / 0;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int step = counterB + 61;
        counterA = step % 128;
        eex.IconCompatParcelizer((Object) error, "");
        decode(new char[0]).intern();
        int next = counterB + 87;
        counterA = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private static String decode(char[] ENCODED) {
        char[] decoded = new char[ENCODED.length];
        char[] pair = new char[2];
        int step = counterB + 25;
        counterA = step % 128;
        // Input is read two chars at a time, so ENCODED needs an even length or ENCODED[i + 1]
        // runs past its end.
        for (int i = 0; i < ENCODED.length; i += 2) {
            int loopStep = counterA + 1;
            counterB = loopStep % 128;
            pair[0] = ENCODED[i];
            pair[1] = ENCODED[i + 1];
            StringCipher.transform(pair, keyD, keyC, keyB, keyA);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // decoded[0] holds the text length and the text starts at index 1: for a 6-char input
        // whose first decoded char is 4, the result is chars 1 to 4.
        int lengthChar = decoded[0];
        String result = new String(decoded, 1, lengthChar);
        int endStep = counterA + 91;
        counterB = endStep % 128;
        return result;
    }

    // Rolling counters that drive the branch choices above.
    private static int counterA = 1;
    private static int counterB = 0;
    private static char keyD = (char) 5190;
    private static char keyC = (char) 54742;
    private static char keyB = (char) 30456;
    private static char keyA = (char) 17755;
} // end SubscriberAdapter
