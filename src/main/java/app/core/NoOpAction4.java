/*
 * Zero-argument callback that does nothing and returns Unit; ProtectionLogViewModel passes it last
 * when handling finish results.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction4 extends Lambda implements Function0 {
    public static final NoOpAction4 INSTANCE = new NoOpAction4();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    NoOpAction4() {
        super(0);
    }
}
