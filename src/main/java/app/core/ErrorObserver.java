/*
 * Receives error results on behalf of a VpnErrorViewModel, logs each one through FileLogger, and
 * then hands the result on together with three handlers: a VpnErrorCodeHandler bound to this
 * observer, UnhandledErrorLogger.INSTANCE and UnitSupplier.INSTANCE. Every instance shares the
 * static counters. Each callback advances them modulo 128, so they stay in 0 to 127, and they only
 * steer which branch runs.
 */
package app.core;

import androidx.appcompat.R;
import io.reactivex.observers.DisposableObserver;
import app.core.edt;
import app.core.edu;
import app.core.eex;
import kotlin.jvm.functions.Function0;

public final class ErrorObserver extends DisposableObserver {
    // Control-flow counters
    private static int stepState;
    private static int stepCount = 1;
    private static long decodeKey = 7478570896087494430L;
    final VpnErrorViewModel viewModel;

    ErrorObserver(VpnErrorViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        eex.IconCompatParcelizer(asyncResult, "error");
        StringBuilder append = new StringBuilder().append("errorObserver: Error ");
        // Stays null unless the result is a SuccessResult with a non-null value; StringBuilder
        // then appends the text "null", so a failure result is logged as "errorObserver: Error
        // null".
        String errorId = null;
        AsyncResult success = null;
        if (asyncResult instanceof AsyncResult.SuccessResult) {
            int step = stepState + 33;
            stepCount = step % 128;
            success = asyncResult;
        }
        // Casting null is allowed, so a non-success result reaches here as a null successResult
        // rather than causing a ClassCastException.
        AsyncResult.SuccessResult successResult = (AsyncResult.SuccessResult) success;
        if (successResult != null) {
            int step = stepCount + 55;
            stepState = step % 128;
            ErrorCode errorCode = (ErrorCode) successResult.value;
            if (errorCode != null) {
                errorId = errorCode.value;
            }
        }
        String message = append.append(errorId).toString();
        FileLogger.log("", decode(new char[]{}).intern(), message, true);
        // Logging comes first, so every result is recorded before any of the three handlers runs.
        R.if_.IconCompatParcelizer(asyncResult, (edu) new VpnErrorCodeHandler(this), (edu) UnhandledErrorLogger.INSTANCE, (Function0) UnitSupplier.INSTANCE);
    }

    @Override
    public final void onError(Throwable throwable) {
        int step = stepCount + 25;
        stepState = step % 128;
        String tag;
        // Both branches do the same work; the counter parity only picks which one runs.
        if (step % 2 != 0) {
            eex.IconCompatParcelizer((Object) throwable, "");
            tag = decode(new char[]{});
        } else {
            eex.IconCompatParcelizer((Object) throwable, "");
            tag = decode(new char[]{});
        }
        FileLogger.log("", tag.intern(), "error observer:", true);
    }

    private static String decode(char[] encoded) {
        if (encoded.length == 0) return ""; // the hidden string is empty in this source
        int step = stepCount + 35;
        stepState = step % 128;
        int index = 1;
        char seed;
        int length;
        if (step % 2 != 0) {
            seed = encoded[1];
            length = encoded.length % 1;
        } else {
            seed = encoded[0];
            length = encoded.length - 1;
        }
        // In the even-parity path, each source character from index 1 onward lands one slot
        // earlier, as encoded[i] XOR (i times seed) XOR the low 16 bits of decodeKey; a 5-char
        // input gives 4 output chars.
        char[] decoded = new char[length];
        while (index < encoded.length) {
            int next = stepCount + 61;
            stepState = next % 128;
            if (next % 2 != 0) {
                decoded[index >> 0] = (char) (int) (encoded[index] & index >>> seed & decodeKey);
                index += 72;
                continue;
            }
            int target = index - 1;
            long mixed = encoded[index] ^ index * seed;
            decoded[target] = (char) (int) (mixed ^ decodeKey);
            index++;
        }
        return new String(decoded);
    }

    @Override
    public final void onComplete() {
        int step = stepCount + 11;
        stepState = step % 128;
    }
}
