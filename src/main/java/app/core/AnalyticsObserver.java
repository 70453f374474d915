/*
 * Observes an RxJava stream of AsyncResult values. Each onNext hands the result to
 * R.if_.IconCompatParcelizer with three callbacks: a ServiceRequestHandler bound to this observer,
 * ExceptionHandler.INSTANCE and EmptyCallback.INSTANCE. The service client and the tracking flag
 * sit in package-visible fields so the handler can read them. onSubscribe only checks its argument
 * for null, and onComplete does nothing.
 */
package app.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import androidx.appcompat.R;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AnalyticsObserver implements Observer {
    private static char[] chars = {};
    private static long seed = 4983991603430950195L;
    final ServiceClient serviceClient;
    /**
     * When true, ServiceRequestHandler sends the analytics request without asking the service
     * client for its build environment.
     */
    final boolean trackingEnabled;

    AnalyticsObserver(ServiceClient serviceClient, boolean trackingEnabled) {
        this.serviceClient = serviceClient;
        this.trackingEnabled = trackingEnabled;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(Disposable subscription) {
        NullCheck.checkNotNull(subscription, "");
    }

    @Override
    public final void onNext(Object obj) {
        // A value of another type throws ClassCastException here, while null passes the cast and
        // is rejected by the check below.
        AsyncResult asyncResult = (AsyncResult) obj;
        NullCheck.checkNotNull(asyncResult, "");
        R.if_.IconCompatParcelizer(asyncResult, new ServiceRequestHandler(this), ExceptionHandler.INSTANCE,
                EmptyCallback.INSTANCE);
    }

    @Override
    public final void onError(Throwable th) {
        NullCheck.checkNotNull(th, "");
        decode((char) (Color.red(0) + 24112), ImageFormat.getBitsPerPixel(0) + 1, (ViewConfiguration.getScrollBarSize() >> 8) + 15).intern();
    }

    // Decodes an obfuscated string by XOR with the key character and the position-scaled seed.
    private static String decode(char xorKey, int start, int length) {
        char[] source = chars;
        char[] output = new char[length];
        for (int pos = 0; !(pos >= length); pos++) {
            output[pos] = (char) (source[start + pos] ^ pos * seed ^ xorKey);
        }
        return new String(output);
    }
}
