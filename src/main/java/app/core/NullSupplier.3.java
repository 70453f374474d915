/*
 * No-argument callback that returns null, which HomeViewModel's group observer likewise skips when
 * posting.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class NullSupplier extends eez implements edt {
    public static final NullSupplier INSTANCE = new NullSupplier();

    NullSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
