/*
 * A zero-argument callback whose invoke returns ebh.read; INSTANCE lets callers share one object
 * instead of allocating.
 */
package app.core;

import app.core.ebh;
import app.core.edt;

final class EmptyResultSupplier extends LambdaBase implements edt {
    public static final EmptyResultSupplier INSTANCE = new EmptyResultSupplier();

    EmptyResultSupplier() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return ebh.read;
    }
}
