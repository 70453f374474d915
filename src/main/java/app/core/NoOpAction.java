/*
 * No-argument function that only returns ebh.read; StatusSubscriber passes it as its last handler
 * to R.if_.IconCompatParcelizer.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class NoOpAction extends eez implements edt {
    NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ebh.read;
    }

    public static final NoOpAction INSTANCE = new NoOpAction();
}
