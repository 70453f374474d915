/*
 * Singleton one-argument Kotlin function that never returns: it rethrows the exception it
 * receives, unchanged, through sneakyThrow.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ExceptionRethrower extends Lambda implements Function1 {

    public static final ExceptionRethrower INSTANCE;

    public final String invoke(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // sneakyThrow always throws, so this throw statement is never reached.
        throw sneakyThrow(it);
    }

    // Rethrows the given exception unchanged, also when it is a checked one.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions pass without a throws clause.
        throw (T) thrown;
    }

    ExceptionRethrower() {
        super(1);
    }

    static {
        ExceptionRethrower instance = new ExceptionRethrower();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Exception) o);
    }
}
