/*
 * A zero-argument lambda singleton whose invoke only returns Unit.INSTANCE; super(0) records its
 * arity as zero.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InitUnitSupplier extends Lambda implements Function0 {
    public static final InitUnitSupplier INSTANCE = new InitUnitSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    InitUnitSupplier() {
        super(0);
    }
}
