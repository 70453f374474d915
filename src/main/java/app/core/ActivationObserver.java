/*
 * Turns the outcome of a subscription activation request into the state published by an
 * ImageSource. The observer receives an AsyncResult holding an Integer code and passes it, with
 * three callbacks, to R.if_.IconCompatParcelizer. The callbacks write success, error or loading
 * into the owner's MediatorLiveData through ImageSource.getLiveData. A success also sends an
 * analytics event through ImageSource.getAnalyticsTracker.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MediatorLiveData;

final class ActivationObserver<T> implements Observer<AsyncResult<Integer>> {
    private static int seedA;
    private static int seedB = 1;
    private static long key = 7613657327567859573L;
    /**
     * The owner that every callback writes to; the constructor sets it once.
     */
    final ImageSource imageSource;

    @Override
    public final void onChanged(AsyncResult<Integer> result) {
        int i = seedB + 57;
        seedA = i % 128;
        decode(new char[]{}).intern();
        if (i % 2 != 0) {
            // dereferences null and throws NullPointerException
            int length = ((Object[]) null).length;
        }
        // A null result publishes nothing, so the owner's current state stays in place.
        if (result == null) {
            return;
        }
        R.if_.IconCompatParcelizer(result, (Function1<Number, Unit>) code -> {
            // Only code 1 counts as success. Any other code, such as 0, becomes an ErrorResult
            // whose message includes the whole result.
            if (code.intValue() == 1) {
                ImageSource.getLiveData(imageSource).setValue(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
                // The event is logged only on code 1, and only after success has been published.
                ImageSource.getAnalyticsTracker(imageSource).trackEvent("subscription_activated_event", null, null, true);
            } else {
                MediatorLiveData liveData = ImageSource.getLiveData(imageSource);
                Exception err = new Exception("Activation error: " + result);
                liveData.setValue(new AsyncResult.ErrorResult(err));
            }
            return Unit.INSTANCE;
        }, (Function1<Exception, Unit>) error -> {
            // The exception callback publishes the exception itself as the error.
            ImageSource.getLiveData(imageSource).setValue(new AsyncResult.ErrorResult(error));
            return Unit.INSTANCE;
        }, (Function0<Unit>) () -> {
            // The no-argument callback republishes the loading state.
            ImageSource.getLiveData(imageSource).setValue(AsyncResult.LoadingResult.INSTANCE);
            return Unit.INSTANCE;
        });
        int next = seedB + 71;
        seedA = next % 128;
    }

    private static String decode(char[] input) {
        char[] keyBytes = Decoder.decrypt(key, input);
        int i = seedB + 97;
        seedA = i % 128;
        // Characters 0 to 3 of the decrypted array act as a repeating key, mixed with the
        // position, and are left out of the returned string.
        for (int index = 4; index < keyBytes.length; index++) {
            int step = seedB + 31;
            seedA = step % 128;
            keyBytes[index] = (char) (keyBytes[index] ^ keyBytes[index % 4] ^ (index - 4) * key);
        }
        return new String(keyBytes, 4, keyBytes.length - 4);
    }

    ActivationObserver(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
