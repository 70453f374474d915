/*
 * An RxJava observer that receives AsyncResult bundles and passes each one to
 * R.if_.IconCompatParcelizer along with three callbacks: a BundleSuccessFunction bound to this
 * subscriber, an ExceptionIgnoreFunction that drops the exception, and an EmptyCompletionFunction
 * that does nothing. Errors are only logged through FileLogger, and completion does nothing else.
 * The two static accessors let code outside the class read a given subscriber's client and
 * tracker. Every method advances the static counters dispatchState and dispatchCount modulo 128,
 * so their values depend on the order of calls across all instances. The static block sets the
 * string key before any string is decoded.
 */
package app.core;

import io.reactivex.observers.DisposableObserver;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CosmosBundleSubscriber extends DisposableObserver {
    // Key for the encoded strings and the counters that drive the opaque branches
    private static long stringKey;
    private static int dispatchState;
    private static int dispatchCount;
    /**
     * Set once in the constructor; code outside the class reads it only through accessClient.
     */
    private final CosmosClient client;
    private final AnalyticsTracker tracker;

    static {
        // Seeded to 1, then overwritten from dispatchState, which is still 0, so (0 + 93) % 128
        // leaves 93.
        dispatchCount = 1;
        initStringKey();
        int i = dispatchState + 93;
        dispatchCount = i % 128;
        int i1 = i % 2;
    }

    public CosmosBundleSubscriber(CosmosClient mCosmosManager, AnalyticsTracker mTracking) {
        Intrinsics.IconCompatParcelizer(mCosmosManager, "mCosmosManager");
        Intrinsics.IconCompatParcelizer(mTracking, "mTracking");
        this.client = mCosmosManager;
        this.tracker = mTracking;
    }

    /**
     * Reads the field straight from the argument without a null check, so passing null throws
     * NullPointerException at the field read.
     */
    public static final CosmosClient accessClient(CosmosBundleSubscriber subscriber) {
        int i = dispatchCount + 89;
        dispatchState = i % 128;
        int i1 = i % 2;
        CosmosClient client = subscriber.client;
        int i2 = dispatchState + 15;
        dispatchCount = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return client;
    }

    /**
     * Same pattern as accessClient, for the tracker; a null subscriber fails at the field read.
     */
    public static final AnalyticsTracker accessTracker(CosmosBundleSubscriber subscriber) {
        int i = dispatchState + 87;
        dispatchCount = i % 128;
        AnalyticsTracker tracker = subscriber.tracker;
        if (i % 2 == 0) {
            int i1 = 40 / 0;
        }
        int i2 = dispatchState + 95;
        dispatchCount = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 1 / 0;
        }
        return tracker;
    }

    @Override
    public final void onNext(Object value) {
        // A value that is not an AsyncResult throws ClassCastException here, before anything is
        // dispatched.
        AsyncResult asyncResult = (AsyncResult) value;
        Intrinsics.IconCompatParcelizer(asyncResult, "bundle");
        unscramble(new char[]{}).intern();
        // The bundle, the success callback built around this subscriber, and the two shared
        // singleton callbacks all go to R.if_.IconCompatParcelizer in one call.
        R.if_.IconCompatParcelizer(asyncResult, (Function1) new BundleSuccessFunction(this), (Function1) ExceptionIgnoreFunction.INSTANCE, (Function0) EmptyCompletionFunction.INSTANCE);
        int i = dispatchState + 111;
        dispatchCount = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(Throwable error) {
        int i = dispatchCount + 73;
        dispatchState = i % 128;
        int i1 = i % 2;
        Intrinsics.IconCompatParcelizer((Object) error, "");
        // Only the fixed text "onError, " and a decoded tag are logged; the Throwable's message
        // and stack trace are not passed on.
        FileLogger.log("", unscramble(new char[]{}).intern(), "onError, ", true);
        int i2 = dispatchCount + 89;
        dispatchState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 97 / 0;
        }
    }

    @Override
    public final void onComplete() {
        // Completion only advances the counter; no callback or logging runs.
        int i = dispatchState + 77;
        dispatchCount = i % 128;
        int i1 = i % 2;
    }

    // Decodes an encoded string with the static key; the first four chars are the seed
    private static String unscramble(char[] encoded) {
        int i = dispatchCount + 63;
        dispatchState = i % 128;
        int i2 = i % 2;
        // Cipher2.decode produces the raw chars from stringKey, and the loop then rewrites each
        // char from index 4 onward.
        char[] chars = Cipher2.decode(stringKey, encoded);
        int i3 = 4;
        while (i3 < chars.length) {
            int i4 = dispatchCount + 19;
            dispatchState = i4 % 128;
            int i5 = i4 % 2;
            // Each char is XORed with one of the four seed chars (picked by i3 % 4) and with (i3 -
            // 4) * stringKey, truncated to 16 bits by the char cast.
            chars[i3] = (char) ((i3 - 4) * stringKey ^ (chars[i3 % 4] ^ chars[i3]));
            i3++;
        }
        // The four seed chars are dropped; a decoded array shorter than four chars gives a
        // negative count and makes the String constructor throw.
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Called from the static initializer, so the key is in place before any method can decode.
     */
    static void initStringKey() {
        stringKey = -3083658265326833527L;
    }
}
