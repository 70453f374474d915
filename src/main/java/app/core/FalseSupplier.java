/*
 * No-argument function returning Boolean.FALSE; ProtectionManager.start passes it as the last
 * handler when computing hasActiveSubscription.
 */
package app.core;

import app.core.edt;
import app.core.eez;

final class FalseSupplier extends eez implements edt {
    FalseSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public static final FalseSupplier INSTANCE = new FalseSupplier();
}
