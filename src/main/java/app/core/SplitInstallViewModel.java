/*
 * An ObservableTask whose holder mirrors frea's loading LiveData as AsyncResult<Boolean>. Each
 * execute detaches the previously tracked source from holder and records frea.getLoading() as the
 * new one. It then pushes that source's current value at once if one is set, and observes it
 * through SplitInstallObserver so later changes arrive wrapped as SuccessResult. The static
 * counters and the buildString call do not affect the values published.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SplitInstallViewModel extends ObservableTask {
    // Counters driving the branch predicates below.
    private static int counterA = 1;
    /**
     * buildString subtracts this from every char. Because initStatics sets it in the static
     * initializer, it is ready before any call.
     */
    private static int decodeShift;
    private static int counterB;
    private final Frea frea;
    private LiveData<Boolean> liveData;

    static {
        initStatics();
        counterB = (counterA + 99) % 128;
    }

    @Override // app.core.ObservableTask
    public final void execute(Object parameter) {
        counterA = (counterB + 43) % 128;
        // chars is empty here, so buildString returns at its first check, and the interned result
        // is discarded.
        String decodedValue = buildString((ViewConfiguration.getEdgeSlop() >> 16) + 17, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 296, 26 - TextUtils.indexOf("", "", 0), new char[]{}, true);
        decodedValue.intern();
        LiveData<Boolean> liveData = this.liveData;
        if ((liveData != null ? 1 : 0) == 1) {
            // Detach the previously observed source.
            holder.removeSource(liveData);
        }
        this.liveData = frea.getLoading();
        // The removed source, the stored source and the observed source all come from
        // frea.getLoading(). It must therefore return the same LiveData on each call, or the next
        // execute would detach a different object than the one observed.
        Object obj = frea.getLoading().getValue();
        Object value = null;
        // Take the current value only if one has been set.
        if ((obj != null ? (char) 28 : 'I') != 'I') {
            counterB = (counterA + 49) % 128;
            value = obj;
        }
        Boolean bool = (Boolean) value;
        // A null value means nothing has been set yet; holder then keeps its old value until the
        // observer fires.
        if (bool != null) {
            holder.setValue(new AsyncResult.SuccessResult<>(bool));
        }
        holder.observe(frea.getLoading(), new SplitInstallObserver(this));
        counterA = (counterB + 11) % 128;
    }

    public SplitInstallViewModel(Frea frea) {
        this.frea = frea;
    }

    /** Whether the family group is loading, as observed by execute. */
    public final LiveData<AsyncResult<Boolean>> getLoading() {
        return holder;
    }

    /**
     * Accessor that lets SplitInstallObserver reach holder; both branches return the same object.
     */
    public static final LiveDataHolder access$getHolder$p(SplitInstallViewModel receiver$0) {
        counterA = (counterB + 53) % 128;
        return counterA % 2 == 0 ? receiver$0.holder : receiver$0.holder;
    }

    // Decodes a character array: shifts each char, rotates by the given amount and optionally reverses it.
    private static String buildString(int shift, int add, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        counterB = (counterA + 41) % 128;
        // Each char becomes chars[i] + add - decodeShift, truncated to 16 bits.
        char[] decoded = new char[length];
        for (int i = 0; (i < length ? 1 : 0) == 1; i++) {
            decoded[i] = (char) (chars[i] + add);
            decoded[i] = (char) (decoded[i] - decodeShift);
        }
        // A positive shift rotates the array left; for example, length 5 and shift 2 turn abcde
        // into cdeab. shift must not exceed length, or arraycopy throws.
        if ((shift > 0 ? 1 : 0) != 0) {
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            System.arraycopy(temp, 0, decoded, length - shift, shift);
            System.arraycopy(temp, shift, decoded, 0, length - shift);
        }
        if (reverse) {
            counterB = (counterA + 23) % 128;
            char[] reversed = counterB % 2 == 0 ? new char[length] : new char[length];
            int j = counterB % 2 == 0 ? 0 : 1;
            for (; (j < length ? (char) 30 : (char) '7') == 30; j++) {
                // Fills reversed[j] from decoded[length - 1 - j]; the char comparison is simply j
                // < length.
                reversed[j] = decoded[(length - j) - 1];
            }
            counterA = (counterB + 117) % 128;
            decoded = reversed;
        }
        return new String(decoded);
    }

    static void initStatics() {
        decodeShift = 195;
    }
}
