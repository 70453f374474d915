/*
 * No-argument callback for SiteStateObserver that sets the avState of the owning view model to
 * NOT_AVAILABLE, after building and interning a string through its private decode helper and
 * discarding it.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ExpandableListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SiteStateObserverFallback extends LambdaBase implements Function0 {
    private static int charKey = 111;
    private SiteStateObserver owner;

    SiteStateObserverFallback(SiteStateObserver p1) {
        super(0);
        this.owner = p1;
    }

    @Override
    public final Object invoke() {
        decode(ExpandableListView.getPackedPositionGroup(0L) + 8, 214 - Drawable.resolveOpacity(0, 0),
                Color.green(0) + 22,
                new char[]{}, false).intern();
        androidx.lifecycle.MediatorLiveData<AvState> stateHolder = owner.viewModel.avState;
        stateHolder.setValue(AvState.NOT_AVAILABLE);
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses.
    private static String decode(int rotation, int offset, int length, char[] encoded, boolean reverse) {
        // Each char becomes encoded + offset - charKey, truncated to 16 bits; with charKey 111 and
        // offset 214, every char rises by 103.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (encoded[index] + offset);
            chars[index] = (char) (chars[index] - charKey);
        }
        // Rotation moves the first rotation chars to the end, so abcde with rotation 2 gives
        // cdeab; rotation must not exceed length, or split goes negative.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after rotation, and the two steps do not commute, so their order matters.
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        return new String(chars);
    }
}
