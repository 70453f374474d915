/*
 * Receives each provisioning AsyncResult from the stream that observeState subscribes it to. It
 * hands each result to R.if_.IconCompatParcelizer with three handlers: a new StatusCallback bound
 * to this subscriber, ErrorSink and NoOpAction. StatusCallback reads the owner and request fields
 * to reach the manager and the feature map. decode rebuilds a string from the shared chars table
 * in steps: a slice, an optional flag-based step, then rotation, reversal and shift.
 */
package app.core;

import androidx.appcompat.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.core.edt;
import app.core.edu;
import kotlin.jvm.functions.Function0;

public final class StatusSubscriber implements Observer {
    final ProtectionManager owner;
    final ObserveProvisioningStateUseCaseParams request;

    StatusSubscriber(ProtectionManager $protectionManager, ObserveProvisioningStateUseCaseParams parameters) {
        this.owner = $protectionManager;
        this.request = parameters;
    }

    /**
     * Stream errors and completion are ignored; only onNext reacts.
     */
    @Override
    public void onError(Throwable throwable) {
    }


    @Override
    public void onComplete() {

    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    private static char[] chars = {};

    @Override
    public final void onNext(Object obj) {
        AsyncResult autVar = (AsyncResult) obj;
        decode(null, new int[]{}, true).intern();
        R.if_.IconCompatParcelizer(autVar, (edu) new StatusCallback(this), (edu) ErrorSink.INSTANCE, (Function0) NoOpAction.INSTANCE);
    }

    // Decodes an obfuscated string literal from the shared char table.
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        // An empty table returns at once, before params or flags are read.
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // params holds offset, length, shift and rotation in that order; offset + length must fit
        // within the table.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] result = new char[length];
        System.arraycopy(chars, offset, result, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // Each char is doubled, plus one where flags marks it, minus the previous decoded
                // char. Example: slice {3, 5} with flags {1, 0} gives 6 + 1 - 0 = 7, then 10 - 7 =
                // 3.
                if (flags[i] == 1) {
                    decoded[i] = (char) ((result[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((result[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            result = decoded;
        }

        // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab. A
        // rotation above length makes split negative, and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }

        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            result = reversed;
        }

        // The shift is subtracted last, after any rotation and reversal.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= shift;
            }
        }

        return new String(result);
    }
}
