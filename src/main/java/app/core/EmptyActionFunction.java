/*
 * Shared no-argument function that only returns ebh.read; SubscriptionStatusObserver passes it as
 * its last handler.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class EmptyActionFunction extends eez implements edt {
    public static final EmptyActionFunction INSTANCE = new EmptyActionFunction();

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    EmptyActionFunction() {
        super(0);
    }
}
