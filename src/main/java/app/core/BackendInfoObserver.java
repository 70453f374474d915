/*
 * Takes asynchronous results carrying backend info for the push service and hands each one,
 * together with three callbacks, to R.if_.IconCompatParcelizer. The callbacks are
 * DoormanResponseHandler, which is bound to this observer and so to its PushRegistrar, plus
 * IgnoreErrorHandler for exceptions and NoOpCompletion. An error on the stream itself is only
 * written to the file log at level "E". Completion and subscription need no work. The registrar
 * set at construction is the only instance state.
 */
package app.core;

import android.text.TextUtils;

import androidx.appcompat.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackendInfoObserver implements Observer {
    /**
     * decode clones this table on every call, so each call starts from the same key even if
     * BlockCipher.process changes the array it is given.
     */
    private static int[] cipherKey = {-222010363, -1728714988, 1731873469,
            1820834800, 1874241893, 1832484203, 265908817, -708483392, -487823209, -395121122, -1325486505, 1346718773,
            -459519514, 2015133937, 1755684225, -1998022145, 1433159169, 600606712};

    /**
     * Package-private so DoormanResponseHandler can reach the registrar through its observer
     * field.
     */
    final PushRegistrar registrar;

    BackendInfoObserver(PushRegistrar pushRegistrar) {
        this.registrar = pushRegistrar;
    }

    @Override
    public final void onNext(Object obj) {
        // The cast is unchecked, so any item that is not an AsyncResult throws ClassCastException
        // before dispatch.
        AsyncResult asyncResult = (AsyncResult) obj;
        Intrinsics.checkParameterIsNotNull(asyncResult, "t");
        R.if_.IconCompatParcelizer(asyncResult, (Function1) new DoormanResponseHandler(this), (Function1) IgnoreErrorHandler.INSTANCE, (Function0) NoOpCompletion.INSTANCE);
    }

    @Override
    public final void onError(Throwable th) {
        Intrinsics.checkParameterIsNotNull((Object) th, "e");
        // TextUtils.indexOf of two empty strings is 0, so the tag is 11 chars long: six ints give
        // 12 decoded chars and the last one is dropped.
        FileLogger.log("E", decode(TextUtils.indexOf("", "") + 11, new int[]{-265133639, -27078871, -1697802891, 436928232, -623314924, -1147869417}).intern(), "Received error from DoormanHelper", true);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        Intrinsics.checkParameterIsNotNull(subscription, "d");
    }

    /**
     * Splits each pair of ints into four 16-bit chars (high half, then low half), passes them
     * through BlockCipher.process with the cloned key, and stores them at offset 2*i. Six ints
     * give three blocks and 12 chars, of which the first length are returned. encoded must have an
     * even length, or encoded[i + 1] throws, and length must not exceed twice encoded.length.
     */
    private static String decode(int length, int[] encoded) {
        char[] block = new char[4];
        char[] decoded = new char[(encoded.length << 1)];
        int[] key = (int[]) cipherKey.clone();
        int i = 0;
        while (i < encoded.length) {
            block[0] = (char) (encoded[i] >> 16);
            block[1] = (char) encoded[i];
            block[2] = (char) (encoded[i + 1] >> 16);
            block[3] = (char) encoded[i + 1];
            BlockCipher.process(block, key, false);
            int offset = i << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
            i += 2;
        }
        return new String(decoded, 0, length);
    }
}
