/*
 * Exception callback for SiteStateObserver: whatever exception arrives, it marks the avState of
 * the owning view model as NOT_AVAILABLE. Before that, it builds and interns a string through a
 * key-stream helper and discards the result.
 */
package app.core;

import android.view.MotionEvent;
import android.view.ViewConfiguration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SiteExceptionHandler extends LambdaBase implements Function1 {
    private static long longMask;
    private static int intMask;
    private static char charMask = '\uf31b';
    private SiteStateObserver owner;

    SiteExceptionHandler(SiteStateObserver p1) {
        super(1);
        this.owner = p1;
    }

    @Override
    public final Object invoke(Object p1) {
        Exception error = (Exception) p1;
        Intrinsics.checkNotNullParameter((Object) error, (String) "");
        decode(MotionEvent.axisFromString("") + 1, new char[]{},
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                new char[]{}, new char[]{}).intern();
        androidx.lifecycle.MediatorLiveData<AvState> stateHolder = owner.viewModel.avState;
        stateHolder.setValue(AvState.NOT_AVAILABLE);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // Decodes an obfuscated string with a key stream advanced per character.
    private static String decode(int stateOffset, char[] key, char seed, char[] encoded, char[] state) {
        // Working on clones keeps the caller's key and state arrays unchanged across calls.
        char[] keyCopy = (char[]) key.clone();
        char[] stateCopy = (char[]) state.clone();
        keyCopy[0] = (char) (seed ^ keyCopy[0]);
        stateCopy[2] += (char) stateOffset;
        int length = encoded.length;
        char[] chars = new char[length];
        // Each step advances the key stream first, then XORs the char with key slot (index + 3) %
        // 4, so index 0 uses slot 3 and index 1 uses slot 0; the static masks are folded in last.
        for (int index = 0; index < length; index++) {
            KeyStream.advance(keyCopy, stateCopy, index);
            long mixed = encoded[index] ^ keyCopy[(index + 3) % 4];
            chars[index] = (char) (int) (mixed ^ longMask ^ intMask ^ charMask);
        }
        return new String(chars);
    }
}
