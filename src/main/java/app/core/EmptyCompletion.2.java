/*
 * A shared no-argument callback that does nothing except return ebh.read; callers can reuse
 * INSTANCE instead of building new ones.
 */
package app.core;

import app.core.ebh;
import app.core.edt;
import app.core.eez;

final class EmptyCompletion extends eez implements edt {
    @Override
    public final Object invoke() {
        return ebh.read;
    }

    EmptyCompletion() {
        super(0);
    }

    public static final EmptyCompletion INSTANCE = new EmptyCompletion();
}
