/*
 * Singleton zero-argument function shared through INSTANCE; its invoke returns null on every call.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class NullSupplier extends eez implements edt {
    @Override
    public final Object invoke() {
        return null;
    }

    public static final NullSupplier INSTANCE;

    NullSupplier() {
        super(0);
    }

    static {
        INSTANCE = new NullSupplier();
    }
}
