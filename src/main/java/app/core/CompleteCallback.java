/*
 * A stateless singleton passed as the completion callback in AppControlObserver.onNext; invoking
 * it only returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class CompleteCallback extends eez implements edt {
    public static final CompleteCallback INSTANCE = new CompleteCallback();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    CompleteCallback() {
        super(0);
    }
}
