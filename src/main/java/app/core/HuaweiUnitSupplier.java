/*
 * Shared no-argument function object returning Unit.INSTANCE. It is the fallback of the
 * provisioning check whose value EulaResultSetter stores.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HuaweiUnitSupplier extends Lambda implements Function0 {
    public static final HuaweiUnitSupplier INSTANCE = new HuaweiUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    HuaweiUnitSupplier() {
        super(0);
    }
}
