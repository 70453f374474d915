/*
 * A singleton zero-argument lambda that does nothing and hands back Unit.INSTANCE each time;
 * super(0) sets the arity.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopSupplier extends Lambda implements Function0 {
    public static final NoopSupplier INSTANCE = new NoopSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NoopSupplier() {
        super(0);
    }
}
