/*
 * Shared no-argument function object returning Unit.INSTANCE. It is the fallback of the profile
 * lookup whose success callback is ProfileUpdateHandler.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResultUnitSupplier extends Lambda implements Function0 {
    public static final ResultUnitSupplier INSTANCE = new ResultUnitSupplier();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ResultUnitSupplier() {
        super(0);
    }
}
