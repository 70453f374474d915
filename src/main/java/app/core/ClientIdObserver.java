package app.core;
import io.reactivex.Emitter;

import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClientIdObserver implements io.reactivex.Observer {
    private static int cycleState;
    private static int cycleCounter = 1;
    private static int[] decodeKey = {};
    final AppStartupController appStartupController;

    ClientIdObserver(AppStartupController appStartupController) {
        this.appStartupController = appStartupController;
    }

    @Override // app.core.Emitter
    public final void onNext(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        Intrinsics.IconCompatParcelizer((Object) asyncResult, "observerResult");
        R.if_.IconCompatParcelizer(asyncResult, (Function1) new ClientIdForwarder(this), (Function1) ErrorIgnorer.INSTANCE, (Function0) CompletionAction.INSTANCE);
        int next = cycleCounter + 39;
        cycleState = next % 128;
        int parity = next % 2;
    }

    @Override // app.core.Emitter
    public final void onComplete() {
        int next = cycleCounter + 3;
        cycleState = next % 128;
        int parity = next % 2;
        decode(19 - View.resolveSize(0, 0), new int[]{}).intern();
        int check = cycleState + 103;
        cycleCounter = check % 128;
        if ((check % 2 == 0 ? 77 : 69) != 77) {
            return;
        }
        // Dereferences null on purpose, so this path throws a NullPointerException.
        int length = ((Object[]) null).length;
    }

    @Override // app.core.Emitter
    public final void onSubscribe(io.reactivex.disposables.Disposable subscription) {
        int next = cycleCounter + 31;
        cycleState = next % 128;
        int parity = next % 2;
        Intrinsics.IconCompatParcelizer(subscription, "");
        decode((ViewConfiguration.getTapTimeout() >> 16) + 19, new int[]{}).intern();
        int done = cycleState + 17;
        cycleCounter = done % 128;
        int doneParity = done % 2;
    }

    @Override // app.core.Emitter
    public final void onError(Throwable th) {
        int next = cycleCounter + 7;
        cycleState = next % 128;
        int parity = next % 2;
        Intrinsics.IconCompatParcelizer((Object) th, "");
        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19, new int[]{}).intern();
        int check = cycleCounter + 39;
        cycleState = check % 128;
        if ((check % 2 != 0 ? 56 : 84) != 84) {
            // Divides by zero on purpose, so this branch throws an ArithmeticException.
            int quotient = 12 / 0;
        }
    }

    // Decodes an obfuscated string of the given length.
    private static String decode(int length, int[] input) {
        if (input.length == 0) return ""; // the first commit left the text empty
        char[] block = new char[4];
        char[] output = new char[input.length << 1];
        int[] key = (int[]) decodeKey.clone();
        int index = 0;
        while (true) {
            if (!(index < input.length)) {
                return new String(output, 0, length);
            }
            int next = cycleCounter + 79;
            cycleState = next % 128;
            int parity = next % 2;
            block[0] = (char) (input[index] >> 16);
            block[1] = (char) input[index];
            int nextIndex = index + 1;
            block[2] = (char) (input[nextIndex] >> 16);
            block[3] = (char) input[nextIndex];
            BlockCipher.process(block, key, false);
            int outputIndex = index << 1;
            output[outputIndex] = block[0];
            output[outputIndex + 1] = block[1];
            output[outputIndex + 2] = block[2];
            output[outputIndex + 3] = block[3];
            index += 2;
            int step = cycleCounter + 1;
            cycleState = step % 128;
            int stepParity = step % 2;
        }
    }
}
