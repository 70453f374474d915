/*
 * No-argument callback that only returns Unit; CorporateBuildObserver passes it as the last
 * callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class UnitSupplier extends LambdaBase implements Function0 {
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
