/*
 * Value callback for SiteStateObserver that stores the received AvState in the avState of the
 * owning view model, after building and interning a string it discards.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SiteSuccessHandler extends LambdaBase implements Function1 {
    private static long xorKey = -4127061146542267302L;
    private SiteStateObserver owner;

    SiteSuccessHandler(SiteStateObserver p1) {
        super(1);
        owner = p1;
    }

    @Override
    public final Object invoke(Object p1) {
        AvState state = (AvState) p1;
        Intrinsics.checkNotNullParameter((Object) state, (String) "");
        decode(new char[]{}).intern();
        androidx.lifecycle.MediatorLiveData<AvState> stateHolder = owner.viewModel.avState;
        stateHolder.setValue(state);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    // Decodes an obfuscated string; the first char is the per-string seed.
    private static String decode(char[] encoded) {
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The seed does not appear in the output, so the result is one char shorter than the
        // input.
        char seed = encoded[0];
        char[] chars = new char[encoded.length - 1];
        for (int index = 1; index < encoded.length; index++) {
            // By precedence this is encoded ^ (index * seed) ^ xorKey, keeping the low 16 bits;
            // with seed 3, the char at index 2 is XORed with 6.
            chars[index - 1] = (char) (int) (encoded[index] ^ index * seed ^ xorKey);
        }
        return new String(chars);
    }
}
