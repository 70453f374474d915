/*
 * Supplies Boolean.FALSE as the no-argument Boolean that AnyBrowserAvailabilityChecker hands to
 * its helper.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class FalseSupplier2 extends eez implements edt {
    public static final FalseSupplier2 INSTANCE = new FalseSupplier2();

    FalseSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
