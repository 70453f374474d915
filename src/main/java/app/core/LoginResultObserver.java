/*
 * Receives AsyncResult values from the loginless subscription and hands each to three handlers:
 * LoginStateBuilder for a Boolean value, ExceptionIgnorer for an Exception and ResetStateAction
 * with no arguments. The static counters counterA and counterB are advanced on each event and
 * inside giveExceptionSummary, which rebuilds strings from the static table. onError and
 * onComplete post nothing to the presenter's state.
 */
package app.core;

import androidx.appcompat.R;
import io.reactivex.observers.DisposableObserver;

public final class LoginResultObserver extends DisposableObserver {

    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] table = {};
    /**
     * Package-visible so the handlers created in onNext can reach the presenter through this
     * observer.
     */
    final LoginPresenter presenter;

    LoginResultObserver(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void onNext(Object value) {
        AsyncResult generationResult = (AsyncResult) value;
        eex.IconCompatParcelizer(generationResult, "generationResult");
        giveExceptionSummary(new byte[]{}, new int[]{}, true).intern();
        // The handlers get this observer rather than the presenter, so LoginStateBuilder can
        // dispose the subscription once it posts a success.
        R.if_.IconCompatParcelizer(generationResult, new LoginStateBuilder(this), ExceptionIgnorer.INSTANCE, new ResetStateAction(this));
        int i = counterA + 53;
        counterB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onError(Throwable exception) {
        int i = counterA + 21;
        counterB = i % 128;
        int i2 = i % 2;
        eex.IconCompatParcelizer((Object) exception, "");
        // Errors only produce a discarded string; the presenter's state stays as it was.
        giveExceptionSummary(new byte[]{}, new int[]{}, true).intern();
        int i3 = counterB + 119;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            ((LoginResultObserver) null).hashCode();
        }
    }

    @Override
    public final void onComplete() {
        int i = counterB + 103;
        counterA = i % 128;
        String s;
        if (i % 2 != 0) {
            s = giveExceptionSummary(new byte[]{}, new int[]{}, true);
        } else {
            s = giveExceptionSummary(new byte[]{}, new int[]{}, true);
        }
        s.intern();
    }

    /**
     * Returns early when params is empty, as at every call here. Otherwise params holds offset,
     * length, shift and rotation into table, and the steps run in this order: flag decoding,
     * rotation, reversal, shift.
     */
    private static String giveExceptionSummary(byte[] flags, int[] params, boolean reverse) {
        if (params.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = table;
        char[] chars = new char[length];
        System.arraycopy(source, offset, chars, 0, length);
        if (flags != null) {
            char[] decoded = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                int step = counterA + 123;
                counterB = step % 128;
                // Each output char depends on the one before: on the even-counter path the char is
                // doubled and the previous output subtracted, with one added when its flag is 1.
                if (flags[i] == 1) {
                    int branch = counterB + 107;
                    counterA = branch % 128;
                    if (branch % 2 != 0) {
                        decoded[i] = (char) ((chars[i] % 0 + 0) / previous);
                    } else {
                        decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    }
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
            chars = decoded;
        }
        // Rotates left by rotation places. With ABCDE, length 5 and rotation 2, split is 3, so
        // copy[0..1] lands at 3..4 and copy[2..4] at 0..2, giving CDEAB. rotation must not exceed
        // length.
        if (rotation > 0) {
            int step = counterB + 59;
            counterA = step % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int step = counterA + 59;
            counterB = step % 128;
            int i = 0;
            while (i < length) {
                int branch = counterA + 41;
                counterB = branch % 128;
                if (branch % 2 == 0) {
                    reversed[i] = chars[length / i >>> 0];
                    i += 122;
                    continue;
                }
                // Mirrors the chars: with length 4, i = 0 reads index 3.
                reversed[i] = chars[length - i - 1];
                i++;
            }
            chars = reversed;
        }
        if (shift > 0) {
            int step = counterB + 81;
            counterA = step % 128;
            step = counterA + 97;
            counterB = step % 128;
            for (int i = 0; i < length; i++) {
                int branch = counterB + 25;
                counterA = branch % 128;
                // Subtracts params[2] rather than the shift local; both hold the same value.
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
