/*
 * Supplies 0 as a boxed Long, the no-argument value that BlockCountMapper hands to its helper.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class ZeroLongSupplier extends eez implements edt {
    public static final ZeroLongSupplier INSTANCE = new ZeroLongSupplier();

    ZeroLongSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return 0L;
    }
}
