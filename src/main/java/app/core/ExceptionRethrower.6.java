/*
 * A shared one-argument function that never returns normally. It throws the exception it is given
 * back out unchecked, so callers need no throws clause.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionRethrower extends Lambda implements Function1 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    ExceptionRethrower() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The cast and the null check sit inside the try, so a failure from either one is rethrown
        // the same way as the argument itself.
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
