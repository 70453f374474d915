/*
 * Receives AsyncResult values from an RxJava stream and hands each one, with three callbacks, to
 * R.if_.IconCompatParcelizer: a TokenForwarder that connects the doorman of the owning
 * AppStartupController with a token, ExceptionHandler and NoOpTask. The remaining lifecycle
 * callbacks only build and intern strings through decode. Every callback steps the static counters
 * cycleState and cycleCounter, which all instances share, and in onSubscribe and onError their
 * parity chooses between two sets of decode arguments.
 */
package app.core;

import android.graphics.ImageFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SessionObserver implements Observer {
    private static char decodeChar;
    private static int decodeMask;
    private static int cycleCounter = 1;
    private static long decodeSeed = 7990489393677260976L;
    private static int cycleState;
    /**
     * TokenForwarder reads this field, so it stays package-visible; it is set once in the
     * constructor.
     */
    final AppStartupController appStartupController;

    SessionObserver(AppStartupController appStartupController) {
        this.appStartupController = appStartupController;
    }

    @Override // app.core.Emitter
    public final void onNext(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        Intrinsics.IconCompatParcelizer((Object) asyncResult, "");
        // A new TokenForwarder is built for each value because it must hold this observer; the
        // other two callbacks are shared singletons.
        R.if_.IconCompatParcelizer(asyncResult, (Function1) new TokenForwarder(this), (Function1) ExceptionHandler.INSTANCE, (Function0) NoOpTask.INSTANCE);
        int next = cycleCounter + 87;
        cycleState = next % 128;
        int parity = next % 2;
    }

    @Override // app.core.Emitter
    public final void onComplete() {
        int next = cycleState + 111;
        cycleCounter = next % 128;
        int parity = next % 2;
        decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 364202748, new char[]{}, (char) (3012 - View.resolveSize(0, 0)), new char[]{}, new char[]{}).intern();
        int check = cycleCounter + 81;
        cycleState = check % 128;
        if ((check % 2 != 0 ? 57 : 26) != 26) {
            // Dereferences null on purpose, so this branch throws a NullPointerException.
            ((SessionObserver) null).superHashCode();
        }
    }

    @Override // app.core.Emitter
    public final void onSubscribe(Disposable subscription) {
        int next = cycleState + 19;
        cycleCounter = next % 128;
        String decoded;
        // An even sum takes the first branch; for example cycleState 1 gives 20, so the division
        // form of the offset is used.
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            Intrinsics.IconCompatParcelizer(subscription, "");
            int offset = 364202748 / (ViewConfiguration.getScrollBarFadeDuration() * 4);
            char[] key = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decoded = decode(offset, key, (char) (456 >>> (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), new char[]{}, new char[]{});
        } else {
            Intrinsics.IconCompatParcelizer(subscription, "");
            int offset = 364202748 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            char[] key = {};
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            decoded = decode(offset, key, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3013), new char[]{}, new char[]{});
        }
        decoded.intern();
    }

    @Override // app.core.Emitter
    public final void onError(Throwable th) {
        int next = cycleState + 57;
        cycleCounter = next % 128;
        String decoded;
        // Even sums also take the first branch here, since the test yields 0, which differs from
        // 1; cycleState 1 gives 58 and selects the division form.
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            Intrinsics.IconCompatParcelizer((Object) th, "");
            decoded = decode(364202748 / Gravity.getAbsoluteGravity(1, 0), new char[]{}, (char) (15833 << ImageFormat.getBitsPerPixel(1)), new char[]{}, new char[]{});
        } else {
            Intrinsics.IconCompatParcelizer((Object) th, "");
            decoded = decode(Gravity.getAbsoluteGravity(0, 0) + 364202748, new char[]{}, (char) (3011 - ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{});
        }
        decoded.intern();
        int check = cycleState + 75;
        cycleCounter = check % 128;
        int checkParity = check % 2;
    }

    // Decodes an obfuscated string.
    private static String decode(int offset, char[] key, char seed, char[] input, char[] state) {
        if (input.length == 0) return ""; // the first commit left the text empty
        int next = cycleState + 73;
        cycleCounter = next % 128;
        int parity = next % 2;
        // The method works on copies, so changing keyCopy[0] and stateCopy[2] leaves the caller's
        // arrays as passed; keyCopy needs at least four elements and stateCopy at least three.
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        int index = 0;
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) offset;
        int length = input.length;
        char[] output = new char[length];
        while (index < length) {
            StreamMixer.advance(keyCopy, stateCopy, index);
            // Each output char XORs the input char with one key slot and the static values; index
            // 0 uses keyCopy[3], index 1 uses keyCopy[0], cycling every four chars, and the cast
            // keeps the low 16 bits.
            output[index] = (char) (int) (input[index] ^ keyCopy[(index + 3) % 4] ^ decodeSeed ^ decodeMask ^ decodeChar);
            index++;
            int step = cycleState + 83;
            cycleCounter = step % 128;
            int stepParity = step % 2;
        }
        return new String(output);
    }

    /**
     * Returns Object.hashCode for this instance through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
