/*
 * A shared one-argument function that always ends by throwing. The given exception is thrown
 * unchecked through sneakyThrow, so no throws clause is needed.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FailureRethrower extends Lambda implements Function1 {
    public static final FailureRethrower INSTANCE = new FailureRethrower();

    FailureRethrower() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A failure from the cast or the null check is caught by the same handler and rethrown
        // unchanged, just as the argument would be.
        try {
            Exception e = (Exception) value;
            Intrinsics.checkNotNullParameter((Object) e, "it");
            throw (Throwable) e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
