/*
 * Function that ignores its argument and returns ebh.read; StatusSubscriber passes it to
 * R.if_.IconCompatParcelizer after StatusCallback.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ErrorSink extends eez implements edu {
    ErrorSink() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ebh.read;
    }

    public static final ErrorSink INSTANCE = new ErrorSink();
}
