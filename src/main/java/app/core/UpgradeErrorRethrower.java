/*
 * Shared function object that rethrows the Exception it receives, unchanged.
 * OnboardingFlowResolver uses it as the error callback of the ultra-power introduction check.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpgradeErrorRethrower extends Lambda implements Function1 {
    public static final UpgradeErrorRethrower INSTANCE = new UpgradeErrorRethrower();

    @Override
    public final Object invoke(Object p0) {
        Exception it = (Exception) p0;
        Intrinsics.checkNotNullParameter(it, "");
        throw sneakyThrow(it);
    }

    UpgradeErrorRethrower() {
        super(1);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The thrown object keeps its own type and stack trace; only the compiler's view of it
        // changes.
        throw (T) thrown;
    }
}
