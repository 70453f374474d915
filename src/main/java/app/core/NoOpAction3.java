/*
 * Zero-argument callback that does nothing and returns Unit; ProtectionLogViewModel passes it last
 * when handling countdown results.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NoOpAction3() {
        super(0);
    }
}
