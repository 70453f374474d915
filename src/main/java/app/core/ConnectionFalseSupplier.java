/*
 * Shared no-argument function object returning Boolean.FALSE, the fallback OnboardingFlowResolver
 * supplies for the sub-user finder-permission check.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConnectionFalseSupplier extends Lambda implements Function0 {
    public static final ConnectionFalseSupplier INSTANCE = new ConnectionFalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    ConnectionFalseSupplier() {
        super(0);
    }
}
